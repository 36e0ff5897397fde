/*
 * Watches network-state broadcasts for the attempt's network and tells the connector when it is
 * joined.
 */
package wificonnect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.NetworkUtils;

import wifi.WifiConnector;

/** Waits for the connection to the connector's network. */
public class NetworkReceiver extends BroadcastReceiver {
    private final WifiConnector connector;

    public NetworkReceiver(WifiConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // These broadcasts also come for other states and networks; only a Wi-Fi connection whose
        // SSID equals the connector's ssid counts.
        if (NetworkUtils.isWifiConnected() && connector.ssid.equals(NetworkUtils.getSSID())) {
            connector.onConnected();
        }
    }
}
