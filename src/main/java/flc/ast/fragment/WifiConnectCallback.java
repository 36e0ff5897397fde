package flc.ast.fragment;

import com.blankj.utilcode.util.ToastUtils;

import hytg.rkal.ayer.R;

import wifi.WifiConnector;

import wificonnect.WifiError;

/** Ends the loading dialog of a join started from the Wi-Fi page and tells how it went. */
public class WifiConnectCallback implements WifiConnector.ConnectionListener {
    private final WifiLinkFragment.WifiLinkListener listener;

    public WifiConnectCallback(WifiLinkFragment.WifiLinkListener listener) {
        this.listener = listener;
    }

    @Override
    public void success() {
        listener.fragment.dismissDialog();
        listener.fragment.initData();
        ToastUtils.showShort(R.string.wifi_link_success);
    }

    @Override
    public void failed(WifiError error) {
        listener.fragment.dismissDialog();
        ToastUtils.showShort(R.string.wifi_link_fail);
    }
}
