/*
 * Shows a list of LAN devices, the current network name and a found-device count. The list and the
 * count are read from static fields, which a caller must fill before this activity is created. The
 * list is handed to a StopLinkWifiAdapter in a vertical RecyclerView, and only the back button is
 * handled.
 */
package flc.ast.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.valtaza.landevscanner.lib.model.LanDevInfo;

import flc.ast.BaseAc;
import flc.ast.adapter.StopLinkWifiAdapter;
import flc.ast.databinding.ActivityStopLinkWifiBinding;

import hytg.rkal.ayer.R;

import java.util.List;

/**
 * 停止连接
 */
public class StopLinkWifiActivity extends BaseAc<ActivityStopLinkWifiBinding> {

    /**
     * Read only once, in initView, so these must hold their values before the activity starts.
     */
    public static List<LanDevInfo> stopLinkWifiList;
    public static int stopLinkWifiCount;

    @Override
    public int onCreate() {
        return R.layout.activity_stop_link_wifi;
    }

    @Override
    public void initView() {
        mDataBinding.ivStopLinkWifiBack.setOnClickListener(this);
        if (NetworkUtils.getSSID().equals("<unknown ssid>")) {
            mDataBinding.tvStopLinkWifiSsid.setText(getString(R.string.unknown_network_name));
        } else {
            mDataBinding.tvStopLinkWifiSsid.setText(NetworkUtils.getSSID());
        }
        // The number shown comes from stopLinkWifiCount, not from the list's size, so the two are
        // independent.
        mDataBinding.tvStopLinkWifiCount.setText(getString(R.string.find_name) + " " + stopLinkWifiCount + " " + getString(R.string.find_name2));
        mDataBinding.rvStopLinkWifiList.setLayoutManager(new LinearLayoutManager(mContext));
        StopLinkWifiAdapter stopLinkWifiAdapter = new StopLinkWifiAdapter();
        mDataBinding.rvStopLinkWifiList.setAdapter(stopLinkWifiAdapter);
        stopLinkWifiAdapter.setList(stopLinkWifiList);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivStopLinkWifiBack) {
            finish();
        }
    }
}
