package castscreen;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The app's one cast session: the receivers the last scan found, the connected one, and the cast SDK. */
public class CastScreenManager {

    /**
     * Callbacks for the one screen currently set as listener; each is skipped while listener is
     * null.
     */
    public interface CastScreenListener {
        void onConnect();

        void onDisConnect();

        void onBrowse();
    }

    private static CastScreenManager sInstance;
    public CastScreenListener listener;
    /**
     * Keyed by IP, so a receiver reported twice keeps one entry: the later value replaces it and
     * the first position stays.
     */
    public Map<String, LelinkServiceInfo> mSearchResultMap = new LinkedHashMap<>();
    public LelinkServiceInfo serviceInfo;
    public final LelinkSourceSDK lelinkHelper = LelinkSourceSDK.getInstance();

    /**
     * Synchronized so two threads cannot each build an instance and register the SDK listeners
     * twice.
     */
    public static synchronized CastScreenManager getInstance() {
        if (sInstance == null) sInstance = new CastScreenManager();
        return sInstance;
    }

    private CastScreenManager() {
        lelinkHelper.setBrowseResultListener(this::onBrowse);
        lelinkHelper.setConnectListener(new LelinkSourceSDK.IConnectListener() {
            @Override
            public void onConnect(LelinkServiceInfo info) {
                // When a different receiver connects, the previous one is flagged disconnected, so
                // only the latest stays connected.
                if (serviceInfo != null && serviceInfo != info) serviceInfo.setConnect(false);
                serviceInfo = info;
                if (listener != null) listener.onConnect();
            }

            @Override
            public void onDisconnect(LelinkServiceInfo info) {
                // Only a drop of the current receiver clears it, but the listener is told either
                // way.
                if (info == serviceInfo) serviceInfo = null;
                if (listener != null) listener.onDisConnect();
            }
        });
    }

    private void onBrowse(List<LelinkServiceInfo> list) {
        // Each scan result replaces the whole map, so receivers missing from the latest scan
        // disappear.
        mSearchResultMap.clear();
        for (LelinkServiceInfo info : list) mSearchResultMap.put(info.getIp(), info);
        if (listener != null) listener.onBrowse();
    }

    public boolean isConnected() {
        return serviceInfo != null;
    }
}
