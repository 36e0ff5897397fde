/*
 * Shows battery level, charging state and an estimated remaining time, refreshed by a BatteryUtil
 * listener registered in initData and removed in onDestroy.
 */
package flc.ast.activity;

import android.os.BatteryManager;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityElectricQuantityBinding;

import hytg.rkal.ayer.R;

import stark.common.basic.device.BatteryUtil;

public class ElectricQuantityActivity extends BaseAc<ActivityElectricQuantityBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_electric_quantity;
    }

    @Override
    public void initData() {
        // Each battery status update redraws the whole screen through loadData.
        BatteryUtil.registerBatteryStateChangedListener(mContext, new BatteryUtil.OnBatteryStatusChangedListener() {
            @Override
            public void onBatteryStatusChanged(BatteryUtil.BatteryInfo batteryInfo) {
                loadData(batteryInfo);
            }
        });
    }

    private void loadData(BatteryUtil.BatteryInfo batteryInfo) {
        mDataBinding.tvElectricQuantityValue.setText(batteryInfo.getLevel() + "%");
        mDataBinding.cpvElectricQuantity.setProgColor(R.color.battery_color);
        mDataBinding.cpvElectricQuantity.setProgWidth(40);
        mDataBinding.cpvElectricQuantity.setBackColor(R.color.cpv_wai_color);
        mDataBinding.cpvElectricQuantity.setBackWidth(50);
        mDataBinding.cpvElectricQuantity.setProgress(batteryInfo.getLevel(), 2000L);
        // Only the discharging status counts as not charging; full, not-charging or unknown
        // statuses all show the charging text.
        mDataBinding.tvElectricQuantityStatus.setText(batteryInfo.getStatus() == BatteryManager.BATTERY_STATUS_DISCHARGING ? "未充电" : "正在充电");
        // The estimate allows four minutes per percent. Example: level 37 gives 148 minutes, shown
        // as 2 hours 28 minutes.
        int hour = batteryInfo.getLevel() * 4 / 60;
        int min = batteryInfo.getLevel() * 4 % 60;
        mDataBinding.tvElectricQuantityDuration.setText(hour + "小时" + min + "分钟");
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.ivElectricQuantityBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in initData so no further updates reach this screen.
        BatteryUtil.unregisterBatteryListener(mContext);
    }
}
