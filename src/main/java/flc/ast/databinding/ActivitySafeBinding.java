/*
 * Gives typed access to three views of a layout: a frame container, a back image and a status
 * text, each final and passed in by a subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySafeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView ivSafeBack;
    @NonNull
    public final TextView tvSafeStatus;

    public ActivitySafeBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout container, ImageView ivSafeBack, TextView tvSafeStatus) {
        // localFieldCount sizes the superclass's table of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.ivSafeBack = ivSafeBack;
        this.tvSafeStatus = tvSafeStatus;
    }
}
