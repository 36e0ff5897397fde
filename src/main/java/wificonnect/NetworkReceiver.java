package wificonnect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.blankj.utilcode.util.NetworkUtils;

import wifi.WifiConnector;

/** Waits for the connection to the connector's network, or for the password to be refused. */
public class NetworkReceiver extends BroadcastReceiver {
    private final WifiConnector connector;

    public NetworkReceiver(WifiConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1) == WifiManager.ERROR_AUTHENTICATING) {
            connector.errorHandler.onError(WifiError.AUTHENTICATION_ERROR_OCCURRED);
        } else if (NetworkUtils.isWifiConnected() && connector.ssid.equals(NetworkUtils.getSSID())) {
            connector.onConnected();
        }
    }
}
