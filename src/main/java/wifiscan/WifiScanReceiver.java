/*
 * Passes the scan-results broadcast to the connector, which reads the results and unregisters this
 * receiver.
 */
package wifiscan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import wifi.WifiConnector;

public class WifiScanReceiver extends BroadcastReceiver {
    private final WifiConnector connector;

    public WifiScanReceiver(WifiConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        connector.onScanResults();
    }
}
