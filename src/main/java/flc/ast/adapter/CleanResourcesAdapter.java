/*
 * Renders media entries for a cleanup screen as thumbnails with a selector. For files that are not
 * images, each cell also gets a play icon and the file's size. Alongside an empty-state provider,
 * one item provider with view type 1 loads the path into a rounded view with Glide and copies the
 * checked flag to the selector. It chooses the extra overlays by testing the path with
 * ImageUtils.isImage.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import hytg.rkal.ayer.R;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class CleanResourcesAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public CleanResourcesAdapter() {
        super(4);
        addItemProvider(new StkEmptyProvider<>(91));
        addItemProvider(new CleanResourcesProvider());
    }

    public class CleanResourcesProvider extends BaseItemProvider<SelectMediaEntity> {

        @Override
        public int getLayoutId() {
            return R.layout.item_clean_resources;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder helper, SelectMediaEntity item) {
            RoundImageView roundImageView = helper.getView(R.id.ivCleanResourcesImage);
            Glide.with(getContext()).load(item.getPath()).into(roundImageView);
            // This is set on every bind because recycled cells would otherwise keep the previous
            // entry's selector state.
            helper.getView(R.id.ivCleanResourcesSelector).setSelected(item.isChecked());
            // Play icon and size label are only shown for non-image media
            if (ImageUtils.isImage(item.getPath())) {
                helper.setGone(R.id.ivCleanResourcesPlay, true);
                helper.setGone(R.id.tvCleanResourcesSize, true);
            } else {
                helper.setGone(R.id.ivCleanResourcesPlay, false);
                helper.setGone(R.id.tvCleanResourcesSize, false);
                // FileUtils.getSize reads the file on disk during the bind and returns formatted
                // size text, so the label shows the file's length at the moment the row is drawn.
                helper.setText(R.id.tvCleanResourcesSize, FileUtils.getSize(item.getPath()));
            }
        }
    }
}
