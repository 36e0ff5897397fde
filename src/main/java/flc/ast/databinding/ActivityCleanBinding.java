package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import flc.ast.view.ArcProgressView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the clean screen: four entry rows, their count texts, the storage texts and the arc
 * progress view.
 */
public abstract class ActivityCleanBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivCleanBack;
    @NonNull
    public final LinearLayout llCleanAllPic;
    @NonNull
    public final LinearLayout llCleanAllVideo;
    @NonNull
    public final LinearLayout llCleanBigPic;
    @NonNull
    public final LinearLayout llCleanBigVideo;
    @NonNull
    public final TextView tvCleanAllPicCount;
    @NonNull
    public final TextView tvCleanAllVideoCount;
    @NonNull
    public final TextView tvCleanBigPicCount;
    @NonNull
    public final TextView tvCleanBigVideoCount;
    @NonNull
    public final TextView tvCleanStorage;
    @NonNull
    public final TextView tvCleanUsedPercent;
    @NonNull
    public final ArcProgressView apvClean;

    /**
     * The argument order is the contract with the subclass that fills it. Several arguments share
     * a type, so a swap compiles silently and binds the wrong count text.
     */
    public ActivityCleanBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout container, ImageView ivCleanBack, LinearLayout llCleanAllPic, LinearLayout llCleanAllVideo, LinearLayout llCleanBigPic, LinearLayout llCleanBigVideo, TextView tvCleanAllPicCount, TextView tvCleanAllVideoCount, TextView tvCleanBigPicCount, TextView tvCleanBigVideoCount, TextView tvCleanStorage, TextView tvCleanUsedPercent, ArcProgressView apvClean) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.ivCleanBack = ivCleanBack;
        this.llCleanAllPic = llCleanAllPic;
        this.llCleanAllVideo = llCleanAllVideo;
        this.llCleanBigPic = llCleanBigPic;
        this.llCleanBigVideo = llCleanBigVideo;
        this.tvCleanAllPicCount = tvCleanAllPicCount;
        this.tvCleanAllVideoCount = tvCleanAllVideoCount;
        this.tvCleanBigPicCount = tvCleanBigPicCount;
        this.tvCleanBigVideoCount = tvCleanBigVideoCount;
        this.tvCleanStorage = tvCleanStorage;
        this.tvCleanUsedPercent = tvCleanUsedPercent;
        this.apvClean = apvClean;
    }
}
