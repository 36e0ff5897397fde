/*
 * Drives one connection attempt through broadcast receivers that call back into this object. A
 * Wi-Fi enabled state leads to a scan, the scan results lead to connect for the matching SSID, and
 * the network-state receiver reports the connection. Each step unregisters the receiver that
 * triggered it. The shared Handler posts the timeout after the connect request. Any failure goes
 * through errorHandler, which calls stop and then the listener's failed. ssid, password,
 * timeoutMillis and connectionListener must be set before the flow starts.
 */
package wifi;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import wificonnect.NetworkReceiver;
import wificonnect.WifiError;
import wificonnect.WifiErrorHandler;

import wifiscan.WifiScanReceiver;

import wifistate.WifiStateReceiver;

/**
 * Joins one network: Wi-Fi on, scan, find the SSID, connect with the password, then wait for the
 * connection or the timeout. The caller starts it through {@link #wifiEnabledCallback} (Wi-Fi on) or
 * by registering {@link #wifiStateReceiver} after turning Wi-Fi on.
 */
public class WifiConnector {

    public interface WifiEnabledCallback {
        void onWifiEnabled();
    }

    public interface WifiErrorCallback {
        void onError(WifiError error);
    }

    public interface ConnectionListener {
        void success();

        void failed(WifiError error);
    }

    public Context context;
    public WifiManager wifiManager;
    public String ssid;
    public String password;
    public long timeoutMillis;
    public ConnectionListener connectionListener;
    /** An outside listener of the Wi-Fi switch; the app sets none. */
    public WifiEnabledCallback resultListener;
    public WifiStateReceiver wifiStateReceiver = new WifiStateReceiver(this);
    public WifiScanReceiver wifiScanReceiver = new WifiScanReceiver(this);
    public NetworkReceiver networkReceiver = new NetworkReceiver(this);
    public WifiErrorHandler errorHandler = new WifiErrorHandler(this);
    /**
     * The timeout runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> errorHandler.onError(WifiError.TIMEOUT_OCCURRED);

    public WifiEnabledCallback wifiEnabledCallback = () -> {
        log("WIFI ENABLED");
        // Dropping the state receiver keeps later Wi-Fi-on broadcasts from starting a second scan.
        ReceiverHelper.unregisterReceiver(context, wifiStateReceiver);
        // startScan returning false ends the attempt with COULD_NOT_SCAN.
        if (wifiManager.startScan()) {
            ReceiverHelper.registerReceiver(context, wifiScanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        } else {
            errorHandler.onError(WifiError.COULD_NOT_SCAN);
        }
    };

    public WifiConnector(Context context) {
        this.context = context;
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static void log(String message) {
        Log.d("WifiConnector", message);
    }

    public void onScanResults() {
        log("GOT SCAN RESULTS");
        ReceiverHelper.unregisterReceiver(context, wifiScanReceiver);
        // Takes the first result whose SSID matches exactly. With no match the attempt fails with
        // DID_NOT_FIND_NETWORK_BY_SCANNING.
        for (ScanResult result : wifiManager.getScanResults()) {
            if (ssid.equals(result.SSID)) {
                connect(result);
                return;
            }
        }
        errorHandler.onError(WifiError.DID_NOT_FIND_NETWORK_BY_SCANNING);
    }

    private void connect(ScanResult result) {
        WifiConfiguration config = new WifiConfiguration();
        // The SSID, WEP key and pre-shared key are set in double quotes, as text values.
        config.SSID = "\"" + ssid + "\"";
        // A WEP network takes the password as key 0. Capabilities without PSK, EAP or SAE count as
        // open. Capabilities such as "[WPA2-PSK-CCMP]" take the password as the pre-shared key.
        if (result.capabilities.contains("WEP")) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (!result.capabilities.contains("PSK") && !result.capabilities.contains("EAP") && !result.capabilities.contains("SAE")) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + password + "\"";
        }
        int networkId = wifiManager.addNetwork(config);
        // Short-circuits: a failed addNetwork (-1), enableNetwork or reconnect reports
        // COULD_NOT_CONNECT and starts no timeout.
        if (networkId == -1 || !wifiManager.enableNetwork(networkId, true) || !wifiManager.reconnect()) {
            errorHandler.onError(WifiError.COULD_NOT_CONNECT);
            return;
        }
        ReceiverHelper.registerReceiver(context, networkReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        // The timeout starts only after the connect request has gone out, and it lasts
        // timeoutMillis.
        handler.postDelayed(timeout, timeoutMillis);
    }

    public void onConnected() {
        log("CONNECTED TO " + ssid);
        // Stopping first cancels the timeout, so a late timeout cannot report a failure after
        // success.
        stop();
        connectionListener.success();
    }

    /** Ends the attempt: no more timeout, no more receivers. */
    public void stop() {
        // Unregisters all three receivers; ones already unregistered are ignored by
        // ReceiverHelper.
        handler.removeCallbacks(timeout);
        ReceiverHelper.unregisterReceiver(context, wifiStateReceiver);
        ReceiverHelper.unregisterReceiver(context, wifiScanReceiver);
        ReceiverHelper.unregisterReceiver(context, networkReceiver);
    }
}
