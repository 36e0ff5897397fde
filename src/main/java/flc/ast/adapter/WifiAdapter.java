/*
 * Shows Wi-Fi scan results as list rows. The constructor registers a StkEmptyProvider and a
 * WifiItemProvider. The provider fills each row with the network's SSID and one of two status
 * icons, picked by comparing that SSID with the adapter's connectedSsid field.
 */
package flc.ast.adapter;

import android.net.wifi.ScanResult;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hytg.rkal.ayer.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class WifiAdapter extends StkProviderMultiAdapter<ScanResult> {

    /**
     * Read on every row bind. While it is null no row gets the matching icon, and a new value
     * shows only on rows bound after it is set.
     */
    public String connectedSsid;

    public WifiAdapter() {
        addItemProvider(new StkEmptyProvider<>(44));
        addItemProvider(new WifiItemProvider());
    }

    public class WifiItemProvider extends BaseItemProvider<ScanResult> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_wifi;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, ScanResult scanResult) {
            baseViewHolder.setText(R.id.tvWifiName, scanResult.SSID);
            // marks the network whose SSID matches the connected one
            baseViewHolder.setImageResource(R.id.ivWifiStatus, scanResult.SSID.equals(connectedSsid) ? R.drawable.aayljh : R.drawable.aalj);
        }
    }
}
