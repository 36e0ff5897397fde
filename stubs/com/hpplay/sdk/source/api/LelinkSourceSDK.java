// Stand-in for the Lelink cast SDK (com.hpplay.sdk.source, a TV receiver's: a device; no network): the scan
// reports the receivers a run registers in `receivers` (none by default), connect connects to a registered one,
// and startPlayMedia keeps what it was asked to play in `played`. Results come on the main thread, as the app
// expects of the SDK's listeners.
package com.hpplay.sdk.source.api;

import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class LelinkSourceSDK {
    public interface IBrowseListener {
        void onBrowse(List<LelinkServiceInfo> list);
    }

    public interface IConnectListener {
        void onConnect(LelinkServiceInfo info);

        void onDisconnect(LelinkServiceInfo info);
    }

    private static final LelinkSourceSDK sInstance = new LelinkSourceSDK();
    public final List<LelinkServiceInfo> receivers = new ArrayList<>();
    public final List<LelinkPlayerInfo> played = new ArrayList<>();
    private IBrowseListener mBrowseListener;
    private IConnectListener mConnectListener;

    public static LelinkSourceSDK getInstance() {
        return sInstance;
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        mBrowseListener = listener;
    }

    public void setConnectListener(IConnectListener listener) {
        mConnectListener = listener;
    }

    public void startBrowse() {
        List<LelinkServiceInfo> found = new ArrayList<>(receivers);
        new Handler(Looper.getMainLooper()).post(() -> mBrowseListener.onBrowse(found));
    }

    /** A receiver that is no longer registered can't be reached: the SDK reports a disconnect. */
    public void connect(LelinkServiceInfo info) {
        boolean reachable = receivers.contains(info);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (reachable) mConnectListener.onConnect(info);
            else mConnectListener.onDisconnect(info);
        });
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        played.add(info);
    }
}
