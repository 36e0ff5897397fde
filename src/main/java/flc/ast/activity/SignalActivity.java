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
    private int currentTime;
    private Handler mHandler;
    private ObjectAnimator waiRotaAnimator;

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
        return "";
    }

    private void initControl() {
        mDataBinding.c.setImageResource(R.drawable.aaxzz);
        mDataBinding.i.setVisibility(View.GONE);
        mDataBinding.e.setVisibility(View.VISIBLE);
        mDataBinding.h.setVisibility(View.GONE);
        mDataBinding.d.setVisibility(View.VISIBLE);
        mDataBinding.j.setVisibility(View.GONE);
        mDataBinding.f.setVisibility(View.VISIBLE);
        mDataBinding.k.setVisibility(View.GONE);
        mDataBinding.g.setVisibility(View.VISIBLE);
        currentTime = 3;
        rotation();
        startTime();
        mDataBinding.c.setEnabled(false);
    }

    private void rotation() {
        waiRotaAnimator = ObjectAnimator.ofFloat(mDataBinding.c, "rotation", 0f, 360f);
        waiRotaAnimator.setRepeatCount(-1);
        waiRotaAnimator.setInterpolator(new LinearInterpolator());
        waiRotaAnimator.setDuration(1000);
        waiRotaAnimator.start();
    }

    private void startTime() {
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
                waiRotaAnimator.cancel();
                mDataBinding.c.setImageResource(R.drawable.aazccs);
                mDataBinding.c.setEnabled(true);
                stopTime();
                mDataBinding.i.setVisibility(View.VISIBLE);
                mDataBinding.e.setVisibility(View.GONE);
                mDataBinding.i.setText(checkWifiState());
                mDataBinding.h.setVisibility(View.VISIBLE);
                mDataBinding.d.setVisibility(View.GONE);
                mDataBinding.j.setVisibility(View.VISIBLE);
                mDataBinding.f.setVisibility(View.GONE);
                mDataBinding.k.setVisibility(View.VISIBLE);
                mDataBinding.g.setVisibility(View.GONE);
            } else {
                currentTime -= 1;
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
        getStartEvent1(mDataBinding.a);
        mHandler = new Handler();
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (NetworkUtils.getSSID().equals("<unknown ssid>")) {
            mDataBinding.l.setText(getString(R.string.unknown_network_name));
        } else {
            mDataBinding.l.setText(NetworkUtils.getSSID());
        }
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
        if (v.getId() == R.id.ivSignalImage) {
            initControl();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
        waiRotaAnimator.cancel();
    }
}
