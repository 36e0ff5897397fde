/*
 * Shows files as rows with a thumbnail, file name, last-modified time and an optional selector.
 * One provider with view type 1 binds each FolderBean by its file path. The public selectMode
 * field is read on every bind to decide whether selectors are hidden. Rows already on screen
 * change only after they are bound again.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.FolderBean;

import hytg.rkal.ayer.R;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class PicOrVideoAdapter extends StkProviderMultiAdapter<FolderBean> {
    /**
     * When this is 1, selectors are hidden. Any other value, including the default 0, shows them.
     */
    public int selectMode;

    public PicOrVideoAdapter() {
        super(2);
        addItemProvider(new StkEmptyProvider<>(284));
        addItemProvider(new PicOrVideoProvider());
    }

    public class PicOrVideoProvider extends BaseItemProvider<FolderBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_or_video;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder helper, FolderBean item) {
            RoundImageView roundImageView = helper.getView(R.id.ivPicOrVideoImage);
            Glide.with(getContext()).load(item.getFilePath()).into(roundImageView);
            helper.setText(R.id.tvPicOrVideoName, FileUtils.getFileName(item.getFilePath()));
            File file = FileUtils.getFileByPath(item.getFilePath());
            // A null File yields -1 ms, which is formatted in the device time zone instead of
            // failing. File.lastModified returns 0 for a path that does not exist.
            helper.setText(R.id.tvPicOrVideoTime, TimeUtils.millis2String(file == null ? -1L : file.lastModified(), "yyyy-MM-dd HH:mm"));
            helper.setGone(R.id.ivPicOrVideoSelector, selectMode == 1);
            // The selected state is set even while the selector is hidden, so it is already
            // correct when selectMode changes back.
            helper.getView(R.id.ivPicOrVideoSelector).setSelected(item.isSelected());
        }
    }
}
