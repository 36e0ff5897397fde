/*
 * Shows a read-only page of device facts: model, device, Android version, pixel resolution,
 * estimated diagonal size in inches, display density and aspect ratio. All of these are filled
 * once in initView. Values come from DeviceInfoUtil or from the display metrics read by the two
 * helpers.
 */
package flc.ast.activity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityEssentialInfoBinding;

import hytg.rkal.ayer.R;

import stark.common.basic.device.DeviceInfoUtil;

public class EssentialInfoActivity extends BaseAc<ActivityEssentialInfoBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_essential_info;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.ivEssentialInfoBack.setOnClickListener(this);
        mDataBinding.tvEssentialInfoModel.setText(DeviceInfoUtil.getDeviceModel());
        mDataBinding.tvEssentialInfoDevice.setText(DeviceInfoUtil.getDeviceDevice());
        mDataBinding.tvEssentialInfoVersion.setText(DeviceInfoUtil.getDeviceAndroidVersion());

        int deviceWidth = DeviceInfoUtil.getDeviceWidth(mContext);
        int deviceHeight = DeviceInfoUtil.getDeviceHeight(mContext);
        // Printed as width x height, for example 1080x2340.
        mDataBinding.tvEssentialInfoResolution.setText(deviceWidth + "x" + deviceHeight);

        float pingMuSize = getPingMuSize(mContext);
        // Concatenating with an empty string prints the full float value, with no rounding.
        mDataBinding.tvEssentialInfoScreenSize.setText(pingMuSize + "");

        float density = getDensity();
        mDataBinding.tvEssentialInfoDensity.setText(density + "");

        mDataBinding.tvEssentialInfoAspectRatio.setText(DeviceInfoUtil.getHWRate(deviceWidth, deviceHeight));
    }

    /**
     * 计算屏幕屏幕密度
     */
    private float getDensity() {
        // The metrics object is filled in place by getMetrics on the default display of this
        // activity's window.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.density;
    }

    /**
     * 计算屏幕对角线屏幕英寸
     */
    public static float getPingMuSize(Context context) {
        float vWidth = context.getResources().getDisplayMetrics().xdpi;
        float vHeight = context.getResources().getDisplayMetrics().ydpi;
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        // Converts each side from pixels to inches using that axis's own dpi, then takes the
        // hypotenuse. For example, 1080 and 2340 pixels at 400 dpi give 2.7 and 5.85 inches, and a
        // diagonal of about 6.44.
        return (float) Math.sqrt(widthPixels / vWidth * (widthPixels / vWidth) + heightPixels / vHeight * (heightPixels / vHeight));
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; other clicks do nothing.
        if (v.getId() == R.id.ivEssentialInfoBack) {
            finish();
        }
    }
}
