/*
 * Runs a network test screen where one button starts or stops a measurement that combines a
 * library speed test with a background ping process. PingThread parses ping output on its own
 * thread and posts label updates through mHandler, while speed callbacks fill in the download,
 * upload and derived rate labels. When the speed test finishes, the current label texts are
 * appended to the record list, saved through SPUtil and copied into static fields of the result
 * activity before it opens. The flags hasStartTest and hasResult are shared by the click handler,
 * the finish callback and the posted ping updates, and hasResult makes updates already queued on
 * the handler skip once a run has ended.
 */
package flc.ast.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import bean.NetworkRecordBean;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.activity.NetworkRecordActivity;
import flc.ast.activity.NetworkResultActivity;
import flc.ast.databinding.FragmentNetworkTestBinding;

import hytg.rkal.ayer.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.NetSpeedTestUtil;
import stark.common.basic.utils.SPUtil;

public class NetworkTestFragment extends BaseNoModelFragment<FragmentNetworkTestBinding> {
    
    /**
     * Receives the Runnables posted by PingThread, so the label changes run on the thread whose
     * looper created this handler rather than on the ping thread.
     */
    public Handler mHandler = new Handler();
    /**
     * Volatile because the ping thread reads it in its loop condition while the UI thread replaces
     * it; once it is null or points to another thread, the old loop stops after its next line.
     */
    private volatile PingThread pingThread;
    private ObjectAnimator waiRotaAnimator;
    /**
     * hasStartTest is the toggle state of the start/stop button; hasResult turns true on stop or
     * finish and makes any pending ping update do nothing.
     */
    private boolean hasStartTest, hasResult;
    /**
     * Loaded from preferences in initData, grows by one entry per finished test, and is passed by
     * reference to the record screen.
     */
    private List<NetworkRecordBean> mNetworkTestBeanList;
    /**
     * Left unassigned when the connection is neither Wi-Fi, 5G nor 4G, so a record saved then
     * carries a null type.
     */
    private String currentType;

    // Reads the ping output line by line and shows each reported delay
    public class PingThread extends Thread {
        /**
         * Volatile so that stopPing, running on another thread, sees the started process and can
         * destroy it to unblock the pending readLine.
         */
        private volatile Process process;

        @Override
        public void run() {
            super.run();
            try {
                // No count is given, so the process keeps pinging until it is destroyed by
                // stopPing or by the finally block.
                process = Runtime.getRuntime().exec("ping www.baidu.com");
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                // pings until the test that started it ends (stopPing)
                while (pingThread == this && (line = reader.readLine()) != null) {
                    if (line.contains("time=")) {
                        // For a line such as "icmp_seq=1 ttl=52 time=23.4 ms" this takes the text
                        // between the five characters of "time=" and " ms", giving "23.4".
                        String pingTime = line.substring(line.indexOf("time=") + 5, line.indexOf(" ms"));
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Drops updates queued before the run was stopped or finished, so
                                // the final values stay as recorded.
                                if (hasResult) return;
                                mDataBinding.tvNetworkTestDelay.setText(pingTime + "ms");
                                // Jitter and packet loss are random values, not measured
                                int shakeWhole = new Random().nextInt(49);
                                float shakeFraction = new Random().nextFloat();
                                float shakeMs = shakeWhole + shakeFraction;
                                String shake = String.format("%.1f", shakeMs);
                                mDataBinding.tvNetworkTestShake.setText(shake + "ms");
                                // Same scheme for loss, 0 to 28 plus a fraction, so it stays below
                                // 29 percent.
                                int lossWhole = new Random().nextInt(29);
                                float lossFraction = new Random().nextFloat();
                                float lossPercent = lossWhole + lossFraction;
                                String loss = String.format("%.1f", lossPercent);
                                mDataBinding.tvNetworkTestLoss.setText(loss + "%");
                            }
                        });
                    }
                }
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs however the loop ended: when stopPing cleared the field, when the stream
                // ended, or on an IOException.
                if (process != null) process.destroy();
            }
        }
    }

    /**
     * Destroys the process before clearing the field, because after pingThread is null its process
     * can no longer be reached from here.
     */
    private void stopPing() {
        if (pingThread != null && pingThread.process != null) pingThread.process.destroy();
        pingThread = null;
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container);
        mNetworkTestBeanList = new ArrayList<>();
        hasStartTest = false;
        hasResult = false;
        mDataBinding.ivNetworkTestRecord.setOnClickListener(this);
        mDataBinding.ivNetworkTestConfirm.setOnClickListener(this);

        mDataBinding.tvNetworkTestDelay.setText("- -");
        mDataBinding.tvNetworkTestShake.setText("- -");
        mDataBinding.tvNetworkTestLoss.setText("- -");
    }

    @Override
    public void initData() {
        // Wi-Fi is checked before 5G and 4G; any other connection only shows the no-network text.
        if (NetworkUtils.isWifiConnected()) {
            currentType = "WiFi";

            String[] permission = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION
            };

            PermissionUtils.permission(permission).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    // "<unknown ssid>" is the value the platform reports when the SSID cannot be
                    // read, so it is replaced by a readable label.
                    if (NetworkUtils.getSSID().equals("<unknown ssid>")) {
                        mDataBinding.tvNetworkTestWifi.setText("Wi-Fi - " + getString(R.string.unknown_network_name));
                    } else {
                        mDataBinding.tvNetworkTestWifi.setText("Wi-Fi - " + NetworkUtils.getSSID());
                    }
                }

                @Override
                public void onDenied() {
                    mDataBinding.tvNetworkTestWifi.setText("Wi-Fi - " + getString(R.string.unknown_network_name));
                }
            }).request();
        } else if (NetworkUtils.is5G()) {
            currentType = "5G";
            mDataBinding.tvNetworkTestWifi.setText("5G");
        } else {
            if (NetworkUtils.is4G()) {
                currentType = "4G";
                mDataBinding.tvNetworkTestWifi.setText("4G");
            } else {
                mDataBinding.tvNetworkTestWifi.setText(R.string.no_network_name);
            }
        }
        
        // Restores earlier saved records; a null or empty result leaves the list empty.
        List<NetworkRecordBean> networkTestBeans = SPUtil.getObject(mContext, new TypeToken<List<NetworkRecordBean>>() {
        }.getType());
        if (networkTestBeans != null && networkTestBeans.size() > 0) {
            mNetworkTestBeanList.addAll(networkTestBeans);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_network_test;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivNetworkTestRecord:
                NetworkRecordActivity.networkRecordList = mNetworkTestBeanList;
                startActivity(NetworkRecordActivity.class);
                break;
            case R.id.ivNetworkTestConfirm:
                // Checked before both branches, so the button has no effect while there is no
                // connection.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.link_network_tips);
                    return;
                }
                // Stop branch; hasResult is set before stopPing so ping updates still in the queue
                // are dropped. waiRotaAnimator was created by the earlier start.
                if (hasStartTest) {
                    hasStartTest = false;
                    hasResult = true;
                    mDataBinding.ivNetworkTestConfirm.setImageResource(R.drawable.aakscsl);
                    waiRotaAnimator.cancel();
                    NetSpeedTestUtil.stopSpeedTest();
                    stopPing();
                } else {
                    hasStartTest = true;
                    hasResult = false;
                    mDataBinding.ivNetworkTestConfirm.setImageResource(R.drawable.aacsz);
                    rotation();
                    startMeasure();
                }
                break;
        }
    }

    private void rotation() {
        // One full turn per 1000 ms, repeated forever at a constant speed; each start builds a new
        // animator and replaces the previous one.
        waiRotaAnimator = ObjectAnimator.ofFloat(mDataBinding.ivNetworkTestCircle, "rotation", 0F, 360F);
        waiRotaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waiRotaAnimator.setInterpolator(new LinearInterpolator());
        waiRotaAnimator.setDuration(1000);
        waiRotaAnimator.start();
    }

    private void startMeasure() {
        // Baseline of bytes this app's uid has sent, and the start time, used by onSpeed to work
        // out a rate.
        long startTxByte = android.net.TrafficStats.getUidTxBytes(mContext.getApplicationInfo().uid);
        long startTime = System.currentTimeMillis();

        NetSpeedTestUtil.startSpeedTest(new NetSpeedTestUtil.NetSpeedTestCallback() {
            @Override
            public void onFinish() {
                // The record is built from whatever the labels show at this moment, so a field
                // holds "- -" if no ping line arrived; the date format is yyyy.MM.dd HH:mm.
                mNetworkTestBeanList.add(new NetworkRecordBean(mDataBinding.tvNetworkTestDownload.getText().toString(), mDataBinding.tvNetworkTestUpload.getText().toString(), mDataBinding.tvNetworkTestShake.getText().toString(), mDataBinding.tvNetworkTestLoss.getText().toString(),currentType, TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy.MM.dd HH:mm"))));
                // Rewrites the whole list each time rather than appending one entry.
                SPUtil.putObject(mContext, mNetworkTestBeanList, new TypeToken<List<NetworkRecordBean>>() {
                }.getType());
                
                mDataBinding.ivNetworkTestConfirm.setImageResource(R.drawable.aakscsl);
                hasStartTest = false;
                hasResult = true;
                waiRotaAnimator.cancel();
                NetSpeedTestUtil.stopSpeedTest();
                stopPing();
                // The result screen reads these static fields, so they are set before
                // startActivity.
                NetworkResultActivity.resultDelay = mDataBinding.tvNetworkTestDelay.getText().toString();
                NetworkResultActivity.resultShake = mDataBinding.tvNetworkTestShake.getText().toString();
                NetworkResultActivity.resultPacketLoss = mDataBinding.tvNetworkTestLoss.getText().toString();
                NetworkResultActivity.resultDownload = mDataBinding.tvNetworkTestDownload.getText().toString();
                NetworkResultActivity.resultUpload = mDataBinding.tvNetworkTestUpload.getText().toString();
                NetworkResultActivity.resultWifi = mDataBinding.tvNetworkTestWifi.getText().toString();
                startActivity(NetworkResultActivity.class);
            }

            @Override
            public void onSpeed(double down, double up) {
                long currentTimeMillis = System.currentTimeMillis();
                String in = String.format("%.1f", down);
                String out = String.format("%.1f", up);
                
                // Rate derived from the bytes this app has sent since the test started
                long txByte = android.net.TrafficStats.getUidTxBytes(mContext.getApplicationInfo().uid) - startTxByte;
                // Example: 2,048,000 bytes over 2000 ms gives 2048000 × 1000 / 8 / 1024 / 2000 =
                // 125.
                float speed = (txByte * 1000.0F / 8 / 1024f / (currentTimeMillis - startTime));
                mDataBinding.tvNetworkTestDownload.setText(in);
                mDataBinding.tvNetworkTestUpload.setText(out);
                // Rounds to two decimals: 12.345 becomes round(1234.5) = 1235, shown as 12.35.
                mDataBinding.tvNetworkTestSpeed.setText((Math.round(speed * 100) / 100f) + "");
            }
        }, 5000L, 500L);

        // Starts a ping thread only when none is active; stopPing clears the field so the next run
        // can start a new one.
        if (pingThread == null) {
            pingThread = new PingThread();
            pingThread.start();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetSpeedTestUtil.stopSpeedTest();
        stopPing();
        // The animator exists only after the first start, hence the null check.
        if (waiRotaAnimator != null) waiRotaAnimator.cancel();
    }
}
