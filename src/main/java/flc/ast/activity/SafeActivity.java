package flc.ast.activity;

import android.view.View;

import com.valtaza.landevscanner.lib.model.LanDevInfo;
import com.valtaza.landevscanner.lib.model.LanDevScanner;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySafeBinding;

import hytg.rkal.ayer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全检测: scans the LAN of the connected Wi-Fi, then lists the devices found
 */
public class SafeActivity extends BaseAc<ActivitySafeBinding> {
    /**
     * Read once in initData. When false, no scan starts and the Wi-Fi prompt stays.
     */
    public static boolean hasWifiConnected;

    @Override
    public int onCreate() {
        return R.layout.activity_safe;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.ivSafeBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (!hasWifiConnected) {
            mDataBinding.tvSafeStatus.setText(R.string.please_link_wifi_tips);
            return;
        }
        mDataBinding.tvSafeStatus.setText(R.string.safe_scanning);
        // Filled by onDevFind and handed over whole when the scan completes.
        List<LanDevInfo> devices = new ArrayList<>();
        LanDevScanner.getInstance().startScan(new LanDevScanner.ScanListener() {
            @Override
            public void onComplete() {
                if (isFinishing()) return; // the user left during the scan
                // Results reach the next screen through static fields, which are set before it
                // starts. This screen then closes.
                StopLinkWifiActivity.stopLinkWifiList = devices;
                StopLinkWifiActivity.stopLinkWifiCount = devices.size();
                startActivity(StopLinkWifiActivity.class);
                finish();
            }

            @Override
            public void onDevFind(LanDevInfo info, int total) {
                // The total is not used; the count shown later is the list size.
                devices.add(info);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSafeBack) {
            finish();
        }
    }
}
