/*
 * Lists audio files from FolderBean items in a multi-provider adapter. AudioProvider's rows show
 * each file's name in item_audio, and a StkEmptyProvider(150) is also registered.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.FolderBean;

import hytg.rkal.ayer.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class AudioAdapter extends StkProviderMultiAdapter<FolderBean> {
    public AudioAdapter() {
        addItemProvider(new StkEmptyProvider<>(150));
        addItemProvider(new AudioProvider());
    }

    public class AudioProvider extends BaseItemProvider<FolderBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_audio;
        }

        @Override
        public int getItemViewType() {
            // Type 1 is the key the multi-provider adapter matches to pick this row layout for an
            // item.
            return 1;
        }

        @Override
        public void convert(BaseViewHolder helper, FolderBean item) {
            // Shows only the file name, not the full path.
            helper.setText(R.id.tvAudioName, FileUtils.getFileName(item.getFilePath()));
        }
    }
}
