/*
 * Shows whether the device is on mobile data or Wi-Fi, a simulated traffic counter, and, once
 * location and Wi-Fi state permissions are granted while connected, a list of nearby networks with
 * one entry per SSID. initData picks one of four states (mobile data, Wi-Fi connected, Wi-Fi on
 * but not connected, Wi-Fi off), sets currentFlag for the counter and switches which views are
 * visible. It runs again each time the fragment is shown through onHiddenChanged. The counter is a
 * Runnable that reposts itself on mHandler: startTime and stopTime start and cancel it, and it
 * also stops when the fragment is hidden or its view is destroyed. Clicks open the safety, signal
 * or password-record screens, asking for permissions first where a Wi-Fi connection is needed, and
 * tapping a network other than the connected one opens an input dialog.
 */
package flc.ast.fragment;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.PasswordRecordActivity;
import flc.ast.activity.SafeActivity;
import flc.ast.activity.SignalActivity;
import flc.ast.adapter.WifiAdapter;
import flc.ast.databinding.FragmentWifiLinkBinding;
import flc.ast.dialog.InputDialog;

import hytg.rkal.ayer.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.LocationUtil;
import stark.common.basic.utils.MathUtil;

import com.blankj.utilcode.util.ConvertUtils;

public class WifiLinkFragment extends BaseNoModelFragment<FragmentWifiLinkBinding> {

    /**
     * Replaced in initView; startTime and stopTime both go through this field, so removeCallbacks
     * acts on the same handler the Runnable was posted to.
     */
    private Handler mHandler = new Handler();
    /**
     * A value of 1 drives the mobile-data counter and any other value the Wi-Fi counter; it is 0
     * until initData sets it to 1 or 2.
     */
    private int currentFlag;
    /**
     * Both start at 1000 bytes in initView only, so showing and hiding the fragment keeps adding
     * to them instead of resetting them.
     */
    private long flowCount, wifiCount;
    /**
     * connectedSsid is set on the adapter just before setList so the list can be drawn against the
     * connected network's name.
     */
    public WifiAdapter mWifiAdapter;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container);
        mHandler = new Handler();
        flowCount = 1000;
        wifiCount = 1000;
        mDataBinding.ivWifiLinkAdd.setOnClickListener(this);
        mDataBinding.ivWifiLinkSafe.setOnClickListener(this);
        mDataBinding.ivWifiLinkSignal.setOnClickListener(this);

        mDataBinding.rvWifiLinkList.setLayoutManager(new LinearLayoutManager(mContext));
        mWifiAdapter = new WifiAdapter();
        mDataBinding.rvWifiLinkList.setAdapter(mWifiAdapter);
        mWifiAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Mobile data is checked first, so the screen shows the not-on-Wi-Fi status in that case
        // even if Wi-Fi is switched on.
        if (NetworkUtils.isMobileData()) {
            currentFlag = 1;
            startTime();
            mDataBinding.tvWifiLinkStatus.setText(R.string.no_link_wifi_name);
            mDataBinding.tvWifiLinkStatusTips.setText(R.string.wifi_status_tips1);
        } else {
            if (NetworkUtils.getWifiEnabled()) {
                if (NetworkUtils.isWifiConnected()) {
                    currentFlag = 2;
                    startTime();
                    mDataBinding.tvWifiLinkStatus.setText(R.string.link_wifi_tips);
                    mDataBinding.tvWifiLinkStatusTips.setVisibility(View.GONE);
                    mDataBinding.tvWifiLinkName.setVisibility(View.VISIBLE);
                    mDataBinding.llWifiLinkNoConnect.setVisibility(View.GONE);

                    String[] permission = new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    };

                    PermissionUtils permissionUtils = PermissionUtils.permission(permission);
                    permissionUtils.callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // The platform returns "<unknown ssid>" when it cannot read the name,
                            // so a fixed label is shown instead.
                            if (NetworkUtils.getSSID().equals("<unknown ssid>")) {
                                mDataBinding.tvWifiLinkName.setText(getString(R.string.unkown_name));
                            } else {
                                mDataBinding.tvWifiLinkName.setText(NetworkUtils.getSSID());
                            }
                            // The network list loads only after the permissions are granted,
                            // because the platform withholds scan results without location
                            // permission.
                            getData();
                        }

                        @Override
                        public void onDenied() {
                            // With permission denied, a tip replaces the network list.
                            mDataBinding.tvWifiLinkListTips.setVisibility(View.VISIBLE);
                            mDataBinding.rvWifiLinkList.setVisibility(View.GONE);
                            mDataBinding.tvWifiLinkListTips.setText(R.string.no_permission_tips);
                            ToastUtils.showShort(R.string.permission_tips_name);
                        }
                    });
                    permissionUtils.request();
                    // The permission result arrives later through the callback; returning here
                    // skips the shared tail below, which would hide the name and the list.
                    return;
                } else {
                    // Both not-connected branches stop the counter, so it stays at its last value
                    // while shown.
                    stopTime();
                    mDataBinding.tvWifiLinkStatus.setText(R.string.no_link_wifi_name);
                    mDataBinding.tvWifiLinkStatusTips.setText(R.string.link_tips);
                }
            } else {
                stopTime();
                mDataBinding.tvWifiLinkStatus.setText(R.string.no_link_wifi_name);
                mDataBinding.tvWifiLinkStatusTips.setText(R.string.wifi_status_tips1);
            }
        }
        // Shared ending for the mobile-data and not-connected states: shows the tip and the
        // not-connected panel, and hides the name and the list.
        mDataBinding.tvWifiLinkStatusTips.setVisibility(View.VISIBLE);
        mDataBinding.tvWifiLinkName.setVisibility(View.GONE);
        mDataBinding.llWifiLinkNoConnect.setVisibility(View.VISIBLE);
        mDataBinding.rvWifiLinkList.setVisibility(View.GONE);
    }

    private void getData() {
        List<ScanResult> wifiList = new ArrayList<>();
        List<ScanResult> wifiScanResults = new ArrayList<>();
        
        if (NetworkUtils.getWifiEnabled()) {
            WifiManager wifiManager = (WifiManager) Utils.getApp().getSystemService(Context.WIFI_SERVICE);
            // Reads the results of the last scan the system completed; no new scan is started
            // here.
            wifiList = wifiManager.getScanResults();
            if (wifiList != null) {
                if (wifiList.isEmpty()) {
                    wifiScanResults = new ArrayList<>();
                } else {
                    // Keeps only the strongest result for each SSID
                    Map<String, ScanResult> map = new LinkedHashMap<>(wifiList.size());
                    for (ScanResult scanResult : wifiList) {
                        // Entries without an SSID are skipped, so they never appear in the list.
                        if (TextUtils.isEmpty(scanResult.SSID)) continue;
                        ScanResult kept = map.get(scanResult.SSID);
                        // Higher level means a stronger signal; on a tie the entry seen first is
                        // kept because of >=.
                        if (kept != null && kept.level >= scanResult.level) continue;
                        map.put(scanResult.SSID, scanResult);
                    }
                    wifiScanResults = new ArrayList<>(map.values());
                }
            }
        }
        boolean locationEnabled = LocationUtil.isLocationEnabled();
        if (wifiScanResults.size() == 0) {
            // With no results, the tip shown depends on whether location services are on.
            mDataBinding.tvWifiLinkListTips.setText(locationEnabled ? R.string.no_wifi_list_tips2 : R.string.no_wifi_list_tips);
            mDataBinding.tvWifiLinkListTips.setVisibility(View.VISIBLE);
            mDataBinding.rvWifiLinkList.setVisibility(View.GONE);
        } else {
            mDataBinding.tvWifiLinkListTips.setVisibility(View.GONE);
            mDataBinding.rvWifiLinkList.setVisibility(View.VISIBLE);
            // Uses the displayed name, which may be the fixed unknown-name label instead of a real
            // SSID.
            mWifiAdapter.connectedSsid = mDataBinding.tvWifiLinkName.getText().toString();
            mWifiAdapter.setList(wifiScanResults);
        }
    }

    private void startTime() {
        // Removing first means repeated calls never leave two chains running, which would make the
        // counter rise twice per second.
        stopTime();
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    // Simulated traffic counter, raised by a random amount every second
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            if (currentFlag == 1) {
                // For 1230 bytes byte2FitMemorySize(…, 1) gives "1.2KB"; removing capital letters
                // leaves "1.2" for the count, and keeping only capitals leaves "KB" for the unit.
                flowCount = flowCount + MathUtil.randomInt(1, 200);
                mDataBinding.tvWifiLinkFlowCount.setText(ConvertUtils.byte2FitMemorySize(flowCount, 1).replaceAll("[A-Z]", ""));
                mDataBinding.tvWifiLinkFlowUnit.setText(ConvertUtils.byte2FitMemorySize(flowCount, 1).replaceAll("[^A-Z]", ""));
            } else {
                wifiCount = wifiCount + MathUtil.randomInt(1, 200);
                mDataBinding.tvWifiLinkWifiCount.setText(ConvertUtils.byte2FitMemorySize(wifiCount, 1).replaceAll("[A-Z]", ""));
                mDataBinding.tvWifiLinkWifiUnit.setText(ConvertUtils.byte2FitMemorySize(wifiCount, 1).replaceAll("[^A-Z]", ""));
            }
            // Posts itself again every 1000 ms until stopTime removes it.
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_wifi_link;
    }

    @Override
    public void onClickCallback(View v) {
        // Stays null where the screen is opened from a permission callback or only a toast is
        // shown, so only the direct branches open a screen below.
        Class<?> cls = null;
        switch (v.getId()) {
            case R.id.ivWifiLinkSafe:
                if (!NetworkUtils.isWifiConnected()) {
                    // SafeActivity reads this static flag, so it is set before that screen starts.
                    SafeActivity.hasWifiConnected = false;
                    cls = SafeActivity.class;
                } else {
                    String[] permission = new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    };

                    PermissionUtils permissionUtils = PermissionUtils.permission(permission);
                    permissionUtils.callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            SafeActivity.hasWifiConnected = true;
                            startActivity(SafeActivity.class);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort(R.string.permission_tips_name);
                        }
                    });
                    permissionUtils.request();
                }
                break;
            case R.id.ivWifiLinkSignal:
                if (!NetworkUtils.isWifiConnected()) {
                    ToastUtils.showShort(R.string.please_link_wifi_tips);
                } else {
                    String[] permission = new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    };

                    PermissionUtils permissionUtils = PermissionUtils.permission(permission);
                    permissionUtils.callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            startActivity(SignalActivity.class);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort(R.string.permission_tips_name);
                        }
                    });
                    permissionUtils.request();
                }
                break;
            case R.id.ivWifiLinkAdd:
                cls = PasswordRecordActivity.class;
                break;
        }
        if (cls != null) {
            startActivity(cls);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopTime();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Shown again: refreshes the state and, for mobile data or a Wi-Fi connection,
            // restarts the counter.
            initData();
        } else {
            stopTime();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ScanResult item = mWifiAdapter.getItem(position);
        // Tapping the network whose name matches the displayed connected name shows a toast
        // instead of the password dialog.
        if (item.SSID.equals(mDataBinding.tvWifiLinkName.getText().toString())) {
            ToastUtils.showShort(R.string.link_wifi_tips2);
        } else {
            InputDialog inputDialog = new InputDialog(mContext);
            inputDialog.setListener(new WifiLinkListener(this, position));
            inputDialog.show();
        }
    }

    /**
     * Gives the input dialog the fragment and the list position that was tapped.
     */
    public static class WifiLinkListener implements InputDialog.InputListener {
        public WifiLinkFragment fragment;
        public int position;

        public WifiLinkListener(WifiLinkFragment fragment, int position) {
            this.fragment = fragment;
            this.position = position;
        }
    }
}
