/*
 * Displays a finished network test. The six static result strings, filled in before the screen
 * opens, are written into their views in initView. Device details such as operator, IP addresses,
 * device name and the current time are read at that same moment. Nothing is loaded in initData,
 * and the only action is the back button.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityNetworkResultBinding;

import hytg.rkal.ayer.R;

import stark.common.basic.device.DeviceInfoUtil;

public class NetworkResultActivity extends BaseAc<ActivityNetworkResultBinding> {

    /**
     * These are read only once, in initView, so values assigned after the screen is built do not
     * appear; a null is shown as the text "null" in the three labelled lines because it is
     * concatenated.
     */
    public static String resultWifi, resultUpload, resultDownload, resultDelay, resultShake, resultPacketLoss;

    @Override
    public int onCreate() {
        return R.layout.activity_network_result;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);

        mDataBinding.ivNetworkResultBack.setOnClickListener(this);
        mDataBinding.tvNetworkResultWifi.setText(resultWifi);
        mDataBinding.tvNetworkResultUpload.setText(resultUpload);
        mDataBinding.tvNetworkResultDownload.setText(resultDownload);
        // The delay, shake and packet loss values are joined to their labels with a full-width
        // colon, while the lines below append the value straight after the label string.
        mDataBinding.tvNetworkResultDelay.setText(getString(R.string.delay_name) + "：" + resultDelay);
        mDataBinding.tvNetworkResultShake.setText(getString(R.string.shake_name) + "：" + resultShake);
        mDataBinding.tvNetworkResultPacketLoss.setText(getString(R.string.packet_loss_name) + "：" + resultPacketLoss);

        // TextUtils.isEmpty treats both a null and an empty operator name as no SIM card, so the
        // no_sim_card text is shown after the operator label.
        if (TextUtils.isEmpty(NetworkUtils.getNetworkOperatorName())) {
            mDataBinding.tvNetworkResultOperator.setText(getString(R.string.operator_name) + getString(R.string.no_sim_card));
        } else {
            mDataBinding.tvNetworkResultOperator.setText(getString(R.string.operator_name) + NetworkUtils.getNetworkOperatorName());
        }
        mDataBinding.tvNetworkResultInternalIp.setText(getString(R.string.internal_ip_name) + NetworkUtils.getIPAddress(true));
        mDataBinding.tvNetworkResultExternalIp.setText(getString(R.string.external_ip_name) + NetworkUtils.getBroadcastIpAddress());
        mDataBinding.tvNetworkResultDevice.setText(getString(R.string.device_name) + DeviceInfoUtil.getDeviceDevice());
        // The timestamp is taken when the screen is built and formatted as year-month-day with
        // 24-hour time to the second.
        mDataBinding.tvNetworkResultTime.setText(getString(R.string.time_name) + TimeUtils.millis2String(System.currentTimeMillis(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivNetworkResultBack) {
            finish();
        }
    }
}
