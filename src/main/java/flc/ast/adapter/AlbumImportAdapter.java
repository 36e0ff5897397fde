/*
 * Binds selectable media entries into cells for an import picker. Besides an empty-state provider,
 * one item provider with view type 1 handles each entry. On each bind it loads the entry's path
 * into a rounded thumbnail with Glide and copies the entry's checked flag onto the selector view.
 * It shows a mm:ss duration label only when ImageUtils.isImage rejects the path.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import hytg.rkal.ayer.R;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class AlbumImportAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public AlbumImportAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<>(167));
        addItemProvider(new AlbumImportProvider());
    }

    public class AlbumImportProvider extends BaseItemProvider<SelectMediaEntity> {

        @Override
        public int getLayoutId() {
            return R.layout.item_album_import;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder helper, SelectMediaEntity item) {
            RoundImageView roundImageView = helper.getView(R.id.ivAlbumImportImage);
            Glide.with(getContext()).load(item.getPath()).into(roundImageView);
            // Selection lives on the entity rather than the view, and cells are recycled, so this
            // must be set on every bind.
            helper.getView(R.id.ivAlbumImportSelector).setSelected(item.isChecked());
            // Images have no duration, so the time label is hidden for them
            if (ImageUtils.isImage(item.getPath())) {
                helper.setGone(R.id.tvAlbumImportTime, true);
            } else {
                // Both branches set visibility explicitly so that a recycled cell does not keep
                // the previous entry's hidden label.
                helper.setGone(R.id.tvAlbumImportTime, false);
                // Example: a duration of 125000 ms is formatted as "02:05".
                helper.setText(R.id.tvAlbumImportTime, TimeUtils.millis2String(item.getDuration(), "mm:ss"));
            }
        }
    }
}
