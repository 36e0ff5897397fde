package wificonnect;

import wifi.WifiConnector;

/** Ends a failed attempt and reports the error to the connector's listener. */
public class WifiErrorHandler implements WifiConnector.WifiErrorCallback {
    private final WifiConnector connector;

    public WifiErrorHandler(WifiConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onError(WifiError error) {
        connector.stop();
        WifiConnector.log("ERROR " + error);
        connector.connectionListener.failed(error);
    }
}
