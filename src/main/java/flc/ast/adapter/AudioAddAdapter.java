/*
 * Shows audio entries as rows with name, mm:ss duration and a selection marker. An empty-state
 * provider and one item provider with view type 1 are registered. The marker follows each
 * AudioBean's isSelected flag, so a row updates only after its bean changes and that row is bound
 * again.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hytg.rkal.ayer.R;

import com.blankj.utilcode.util.TimeUtils;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.bean.AudioBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class AudioAddAdapter extends StkProviderMultiAdapter<AudioBean> {
    public AudioAddAdapter() {
        addItemProvider(new StkEmptyProvider<>(72));
        addItemProvider(new AudioAddProvider());
    }

    public class AudioAddProvider extends BaseItemProvider<AudioBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_audio_add;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder helper, AudioBean item) {
            helper.setText(R.id.tvAudioAddName, item.getName());
            // Example: a duration of 65000 ms reads "01:05".
            helper.setText(R.id.tvAudioAddTime, TimeUtils.millis2String(item.getDuration(), "mm:ss"));
            helper.getView(R.id.ivAudioAddSelector).setSelected(item.isSelected());
        }
    }
}
