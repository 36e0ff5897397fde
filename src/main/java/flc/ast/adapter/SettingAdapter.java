/*
 * Lists setting options as text rows with a marker shown on the selected ones. The single item
 * provider (view type 1) reads content and selected from each SettingBean. Which rows show the
 * marker depends only on the beans' flags; the adapter itself enforces no single choice.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.SettingBean;

import hytg.rkal.ayer.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class SettingAdapter extends StkProviderMultiAdapter<SettingBean> {
    public SettingAdapter() {
        addItemProvider(new StkEmptyProvider<>(66));
        addItemProvider(new SettingProvider());
    }

    public class SettingProvider extends BaseItemProvider<SettingBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_setting;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder helper, SettingBean item) {
            helper.setText(R.id.tvSettingContent, item.getContent());
            // The flag is inverted because setGone(true) hides the view, so the marker is visible
            // only when isSelected is true.
            helper.setGone(R.id.ivSettingSelector, !item.isSelected());
        }
    }
}
