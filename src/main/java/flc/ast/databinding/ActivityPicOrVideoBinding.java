package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the PicOrVideo layout, each fixed at construction and never null.
 */
public abstract class ActivityPicOrVideoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivPicOrVideoAlbumImport;
    /**
     * ivPicOrVideoBack, ivPicOrVideoDelete and ivPicOrVideoManager are TextViews despite the iv
     * prefix; cast them as such.
     */
    @NonNull
    public final TextView ivPicOrVideoBack;
    @NonNull
    public final TextView ivPicOrVideoDelete;
    @NonNull
    public final TextView ivPicOrVideoManager;
    @NonNull
    public final ImageView ivPicOrVideoShotImport;
    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    public final LinearLayout llPicOrVideoImport;
    @NonNull
    public final RecyclerView rvPicOrVideoList;
    @NonNull
    public final TextView tvPicOrVideoCancel;
    @NonNull
    public final TextView tvPicOrVideoSelectAll;
    @NonNull
    public final TextView tvPicOrVideoTitle;

    /**
     * Subclasses must pass the views in exactly this parameter order. Two swapped TextViews or
     * LinearLayouts still compile but land in the wrong fields.
     */
    public ActivityPicOrVideoBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout container, ImageView ivPicOrVideoAlbumImport, TextView ivPicOrVideoBack, TextView ivPicOrVideoDelete, TextView ivPicOrVideoManager, ImageView ivPicOrVideoShotImport, LinearLayout llNoData, LinearLayout llPicOrVideoImport, RecyclerView rvPicOrVideoList, TextView tvPicOrVideoCancel, TextView tvPicOrVideoSelectAll, TextView tvPicOrVideoTitle) {
        // localFieldCount is the number of observed fields; the subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.ivPicOrVideoAlbumImport = ivPicOrVideoAlbumImport;
        this.ivPicOrVideoBack = ivPicOrVideoBack;
        this.ivPicOrVideoDelete = ivPicOrVideoDelete;
        this.ivPicOrVideoManager = ivPicOrVideoManager;
        this.ivPicOrVideoShotImport = ivPicOrVideoShotImport;
        this.llNoData = llNoData;
        this.llPicOrVideoImport = llPicOrVideoImport;
        this.rvPicOrVideoList = rvPicOrVideoList;
        this.tvPicOrVideoCancel = tvPicOrVideoCancel;
        this.tvPicOrVideoSelectAll = tvPicOrVideoSelectAll;
        this.tvPicOrVideoTitle = tvPicOrVideoTitle;
    }
}
