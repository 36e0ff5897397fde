package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the signal screen, set once in the constructor and never null.
 */
public abstract class ActivitySignalBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView ivSignalBack;
    @NonNull
    public final ImageView ivSignalImage;
    @NonNull
    public final ImageView ivSignalLoading1;
    @NonNull
    public final TextView tvSignalTesting;
    @NonNull
    public final ImageView ivSignalLoading2;
    @NonNull
    public final ImageView ivSignalLoading3;
    @NonNull
    public final ImageView ivSignalDone1;
    @NonNull
    public final TextView tvSignalResult;
    @NonNull
    public final ImageView ivSignalDone2;
    @NonNull
    public final ImageView ivSignalDone3;
    @NonNull
    public final TextView tvSignalName;

    /**
     * Subclasses must pass views in this parameter order. The eight ImageViews are interchangeable
     * to the compiler, so a swap shows up only at run time.
     */
    public ActivitySignalBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout container, ImageView ivSignalBack, ImageView ivSignalImage, ImageView ivSignalLoading1, TextView tvSignalTesting, ImageView ivSignalLoading2, ImageView ivSignalLoading3, ImageView ivSignalDone1, TextView tvSignalResult, ImageView ivSignalDone2, ImageView ivSignalDone3, TextView tvSignalName) {
        // localFieldCount counts observed fields; a layout without variables passes 0.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.ivSignalBack = ivSignalBack;
        this.ivSignalImage = ivSignalImage;
        this.ivSignalLoading1 = ivSignalLoading1;
        this.tvSignalTesting = tvSignalTesting;
        this.ivSignalLoading2 = ivSignalLoading2;
        this.ivSignalLoading3 = ivSignalLoading3;
        this.ivSignalDone1 = ivSignalDone1;
        this.tvSignalResult = tvSignalResult;
        this.ivSignalDone2 = ivSignalDone2;
        this.ivSignalDone3 = ivSignalDone3;
        this.tvSignalName = tvSignalName;
    }
}
