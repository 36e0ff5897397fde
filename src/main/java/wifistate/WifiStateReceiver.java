/*
 * Starts the connector's scan step once a Wi-Fi state broadcast reports Wi-Fi enabled.
 */
package wifistate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import wifi.WifiConnector;

public class WifiStateReceiver extends BroadcastReceiver {
    private final WifiConnector connector;

    public WifiStateReceiver(WifiConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Enabling, disabling and a missing extra (read as unknown) are ignored; only the enabled
        // state continues.
        if (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN) == WifiManager.WIFI_STATE_ENABLED) {
            connector.wifiEnabledCallback.onWifiEnabled();
        }
    }
}
