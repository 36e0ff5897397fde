/*
 * Lists devices found on the local network. Each row shows a name and an IP address read from
 * LanDevInfo's public fields. An empty-state provider and one item provider with view type 1 are
 * registered.
 */
package flc.ast.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.landevscanner.lib.model.LanDevInfo;

import hytg.rkal.ayer.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class StopLinkWifiAdapter extends StkProviderMultiAdapter<LanDevInfo> {
    public StopLinkWifiAdapter() {
        addItemProvider(new StkEmptyProvider<>(62));
        addItemProvider(new StopLinkWifiProvider());
    }

    public class StopLinkWifiProvider extends BaseItemProvider<LanDevInfo> {

        @Override
        public int getLayoutId() {
            return R.layout.item_stop_link_wifi;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder helper, LanDevInfo item) {
            // TextUtils.isEmpty treats both null and "" as missing, so an unnamed device shows the
            // unkonw_tips string instead of a blank label.
            helper.setText(R.id.tvStopLinkWifiName, TextUtils.isEmpty(item.name) ? getContext().getString(R.string.unkonw_tips) : item.name);
            // The IP is shown exactly as stored, with no fallback text.
            helper.setText(R.id.tvStopLinkWifiIp, item.ip);
        }
    }
}
