/*
 * Holds a RelativeLayout container, an EditText and two ImageViews from one layout as public final
 * fields, filled once by ActivityNetworkPicBindingImpl through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNetworkPicBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final EditText etNetworkPic;
    @NonNull
    public final ImageView ivNetworkPicBack;
    @NonNull
    public final ImageView ivNetworkPicCastScreen;

    /**
     * Forwards the binding setup values to ViewDataBinding and keeps each view reference as given,
     * without checks.
     */
    public ActivityNetworkPicBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout container, EditText etNetworkPic, ImageView ivNetworkPicBack, ImageView ivNetworkPicCastScreen) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.etNetworkPic = etNetworkPic;
        this.ivNetworkPicBack = ivNetworkPicBack;
        this.ivNetworkPicCastScreen = ivNetworkPicCastScreen;
    }
}
