package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import hytg.rkal.ayer.R;

import util.DateFormatUtil;
import util.MediaTypeUtil;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

import provider.ItemProvider;

public class AlbumImportAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public AlbumImportAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<>(167));
        addItemProvider(new AlbumImportProvider());
    }

    public class AlbumImportProvider extends ItemProvider<SelectMediaEntity> {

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
            helper.getView(R.id.ivAlbumImportSelector).setSelected(item.isChecked());
            // Images have no duration, so the time label is hidden for them
            if (MediaTypeUtil.isImage(item.getPath())) {
                helper.setGone(R.id.tvAlbumImportTime, true);
            } else {
                helper.setGone(R.id.tvAlbumImportTime, false);
                helper.setText(R.id.tvAlbumImportTime, DateFormatUtil.format(item.getDuration(), "mm:ss"));
            }
        }
    }
}
