/*
 * Multi-type list of voice options that registers an empty provider and ChangeVoiceProvider. Each
 * bean row shows its icon, its name and a selection marker.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hytg.rkal.ayer.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import model.ChangeVoiceBean;

public class ChangeVoiceAdapter extends StkProviderMultiAdapter<ChangeVoiceBean> {
    public ChangeVoiceAdapter() {
        super(4);
        addItemProvider(new StkEmptyProvider<>(86));
        addItemProvider(new ChangeVoiceProvider());
    }

    /**
     * Provider for view type 1; it only receives items that the adapter maps to that type.
     */
    public class ChangeVoiceProvider extends BaseItemProvider<ChangeVoiceBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_change_voice;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder helper, ChangeVoiceBean item) {
            helper.setImageResource(R.id.ivChangeVoiceImage, item.icon);
            helper.setText(R.id.tvChangeVoiceName, item.name);
            // The marker is hidden unless item.selected is true, so changing the flag and
            // rebinding moves the marker.
            helper.setGone(R.id.ivChangeVoiceSelector, !item.selected);
        }
    }
}
