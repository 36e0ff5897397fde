/*
 * Runs a short Wi‑Fi signal test screen: it shows the current network name, then spins the signal
 * image while a handler-driven countdown runs. When the countdown reaches zero, the animation is
 * cancelled and the three step indicators switch from loading to done. The connection strength is
 * then read and shown as a text band. currentTime, mHandler and waiRotaAnimator are shared by
 * initControl, the countdown task and onDestroy, so initView must create the handler before
 * initData starts the test. Tapping the image runs the whole cycle again through initControl.
 */
package flc.ast.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.NetworkUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySignalBinding;

import hytg.rkal.ayer.R;

/**
 * 信号
 */
public class SignalActivity extends BaseAc<ActivitySignalBinding> {
    /**
     * Seconds left in the countdown; initControl sets it to 3 and the update task lowers it until
     * it reaches 0.
     */
    private int currentTime;
    /**
     * Created in initView; the countdown task is posted to it and removed from it.
     */
    private Handler mHandler;
    private ObjectAnimator waiRotaAnimator;

    /**
     * Maps the connection's RSSI in dBm to a strength label. For example, -60 fails the first test
     * and matches -70 < rssi <= -50, so it gives the strong label; exactly -50 also lands there.
     * When Wi‑Fi is not connected, the no-Wi‑Fi label is returned.
     */
    private String checkWifiState() {
        if (NetworkUtils.isWifiConnected()) {
            int rssi = ((WifiManager) mContext.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getRssi();
            if (rssi > -50 && rssi < 0) {
                return getString(R.string.strongest_name);
            } else if (rssi > -70 && rssi <= -50) {
                return getString(R.string.strong_name);
            } else if (rssi > -80 && rssi <= -70) {
                return getString(R.string.weaker_name);
            } else if (rssi <= -80) {
                return getString(R.string.weak_name);
            }
        } else {
            return getString(R.string.no_wifi_name);
        }
        // Reached only when Wi‑Fi is connected and the reading is 0 or above, which none of the
        // bands cover.
        return "";
    }

    /**
     * Resets the screen to its testing state and starts both the rotation and the countdown. The
     * image is disabled while the test runs, so taps on it do nothing until the countdown task
     * enables it again.
     */
    private void initControl() {
        mDataBinding.ivSignalImage.setImageResource(R.drawable.aaxzz);
        mDataBinding.tvSignalResult.setVisibility(View.GONE);
        mDataBinding.tvSignalTesting.setVisibility(View.VISIBLE);
        mDataBinding.ivSignalDone1.setVisibility(View.GONE);
        mDataBinding.ivSignalLoading1.setVisibility(View.VISIBLE);
        mDataBinding.ivSignalDone2.setVisibility(View.GONE);
        mDataBinding.ivSignalLoading2.setVisibility(View.VISIBLE);
        mDataBinding.ivSignalDone3.setVisibility(View.GONE);
        mDataBinding.ivSignalLoading3.setVisibility(View.VISIBLE);
        // Trace: the first post runs at once and drops 3 to 2, and the runs after one and two
        // seconds drop it to 1 and then 0. The run at about three seconds finds 0 and shows the
        // result.
        currentTime = 3;
        rotation();
        startTime();
        mDataBinding.ivSignalImage.setEnabled(false);
    }

    private void rotation() {
        // Each call builds a new animator that turns the image one full circle per second, at
        // constant speed and with no end; only cancel() in the countdown task or onDestroy stops
        // it.
        waiRotaAnimator = ObjectAnimator.ofFloat(mDataBinding.ivSignalImage, "rotation", 0f, 360f);
        waiRotaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        waiRotaAnimator.setInterpolator(new LinearInterpolator());
        waiRotaAnimator.setDuration(1000);
        waiRotaAnimator.start();
    }

    private void startTime() {
        // Uses post rather than postDelayed, so the first tick runs right away.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    // Counts down once per second, then stops the animation and shows the signal result
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            if (currentTime == 0) {
                // Cancels the spin, swaps to the finished image and enables it again, then removes
                // any pending tick before revealing the result.
                waiRotaAnimator.cancel();
                mDataBinding.ivSignalImage.setImageResource(R.drawable.aazccs);
                mDataBinding.ivSignalImage.setEnabled(true);
                stopTime();
                mDataBinding.tvSignalResult.setVisibility(View.VISIBLE);
                mDataBinding.tvSignalTesting.setVisibility(View.GONE);
                mDataBinding.tvSignalResult.setText(checkWifiState());
                mDataBinding.ivSignalDone1.setVisibility(View.VISIBLE);
                mDataBinding.ivSignalLoading1.setVisibility(View.GONE);
                mDataBinding.ivSignalDone2.setVisibility(View.VISIBLE);
                mDataBinding.ivSignalLoading2.setVisibility(View.GONE);
                mDataBinding.ivSignalDone3.setVisibility(View.VISIBLE);
                mDataBinding.ivSignalLoading3.setVisibility(View.GONE);
            } else {
                currentTime -= 1;
                // Re-posting itself is what keeps the countdown going; without it the task would
                // run only once.
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_signal;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mHandler = new Handler();
        mDataBinding.ivSignalBack.setOnClickListener(this);
        mDataBinding.ivSignalImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // When NetworkUtils returns the placeholder text because the SSID can't be read, a
        // readable label is shown instead.
        if (NetworkUtils.getSSID().equals("<unknown ssid>")) {
            mDataBinding.tvSignalName.setText(getString(R.string.unknown_network_name));
        } else {
            mDataBinding.tvSignalName.setText(NetworkUtils.getSSID());
        }
        // The test starts as soon as the name is set, with no tap needed.
        initControl();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSignalBack:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }


    @Override
    public void onClickCallback(View v) {
        // Only the signal image restarts the test; other views are ignored here.
        if (v.getId() == R.id.ivSignalImage) {
            initControl();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending tick so the task does not update views after the activity is
        // destroyed.
        stopTime();
        waiRotaAnimator.cancel();
    }
}
