/*
 * Lists saved network test records, one row each, with time, type, download, upload, shake and
 * packetLoss values. Each NetworkRecordBean field is a string. All of them are shown as stored
 * except shake and packetLoss, which are cut down to the text between a full-width colon and a
 * trailing unit.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hytg.rkal.ayer.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import bean.NetworkRecordBean;

public class NetworkRecordAdapter extends StkProviderMultiAdapter<NetworkRecordBean> {
    public NetworkRecordAdapter() {
        addItemProvider(new StkEmptyProvider<>(118));
        addItemProvider(new NetworkRecordProvider());
    }

    public class NetworkRecordProvider extends BaseItemProvider<NetworkRecordBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_network_record;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder helper, NetworkRecordBean item) {
            helper.setText(R.id.tvNetworkRecordTime, item.time);
            // The label is the localized type_name string followed directly by the record's type
            // value, with no separator added.
            helper.setText(R.id.tvNetworkRecordType, getContext().getString(R.string.type_name) + item.type);
            helper.setText(R.id.tvNetworkRecordDownload, item.download);
            helper.setText(R.id.tvNetworkRecordUpload, item.upload);
            // Keep only the value after the full-width colon, dropping the trailing unit
            helper.setText(R.id.tvNetworkRecordShake, item.shake.substring(item.shake.indexOf("：") + 1, item.shake.length() - 2));
            // This drops one trailing character instead of two. For example, "X：3%" becomes
            // substring(2, 3), which is "3".
            helper.setText(R.id.tvNetworkRecordPacketLoss, item.packetLoss.substring(item.packetLoss.indexOf("：") + 1, item.packetLoss.length() - 1));
        }
    }
}
