/*
 * Keeps the views of one layout for direct access: a RelativeLayout container, one ImageView and
 * seven TextViews. A concrete subclass passes them to the constructor. After that, screen code
 * writes values into the TextViews through the public final fields. The class holds references
 * only and does no work of its own.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEssentialInfoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivEssentialInfoBack;
    @NonNull
    public final TextView tvEssentialInfoAspectRatio;
    @NonNull
    public final TextView tvEssentialInfoDensity;
    @NonNull
    public final TextView tvEssentialInfoDevice;
    @NonNull
    public final TextView tvEssentialInfoModel;
    @NonNull
    public final TextView tvEssentialInfoResolution;
    @NonNull
    public final TextView tvEssentialInfoScreenSize;
    @NonNull
    public final TextView tvEssentialInfoVersion;

    /**
     * The first three arguments go to ViewDataBinding, which uses localFieldCount to size its
     * tracking of observable fields; each view argument is then stored exactly as passed.
     */
    public ActivityEssentialInfoBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout container, ImageView ivEssentialInfoBack, TextView tvEssentialInfoAspectRatio, TextView tvEssentialInfoDensity, TextView tvEssentialInfoDevice, TextView tvEssentialInfoModel, TextView tvEssentialInfoResolution, TextView tvEssentialInfoScreenSize, TextView tvEssentialInfoVersion) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.ivEssentialInfoBack = ivEssentialInfoBack;
        this.tvEssentialInfoAspectRatio = tvEssentialInfoAspectRatio;
        this.tvEssentialInfoDensity = tvEssentialInfoDensity;
        this.tvEssentialInfoDevice = tvEssentialInfoDevice;
        this.tvEssentialInfoModel = tvEssentialInfoModel;
        this.tvEssentialInfoResolution = tvEssentialInfoResolution;
        this.tvEssentialInfoScreenSize = tvEssentialInfoScreenSize;
        this.tvEssentialInfoVersion = tvEssentialInfoVersion;
    }
}
