/*
 * Holds final references to eleven views of a layout: a relative container, three images, and
 * seven texts named for speed, download, upload, delay, shake, loss and Wi-Fi. A subclass finds
 * the views and passes them to the constructor, which first sets up the superclass and then stores
 * each one.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNetworkTestBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivNetworkTestCircle;
    @NonNull
    public final ImageView ivNetworkTestConfirm;
    @NonNull
    public final ImageView ivNetworkTestRecord;
    @NonNull
    public final TextView tvNetworkTestDelay;
    @NonNull
    public final TextView tvNetworkTestDownload;
    @NonNull
    public final TextView tvNetworkTestLoss;
    @NonNull
    public final TextView tvNetworkTestShake;
    @NonNull
    public final TextView tvNetworkTestSpeed;
    @NonNull
    public final TextView tvNetworkTestUpload;
    @NonNull
    public final TextView tvNetworkTestWifi;

    /**
     * Parameters come in alphabetical order of their names; seven are TextViews, so a caller that
     * mixes up their order still compiles but binds the wrong view.
     */
    public FragmentNetworkTestBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout container, ImageView ivNetworkTestCircle, ImageView ivNetworkTestConfirm, ImageView ivNetworkTestRecord, TextView tvNetworkTestDelay, TextView tvNetworkTestDownload, TextView tvNetworkTestLoss, TextView tvNetworkTestShake, TextView tvNetworkTestSpeed, TextView tvNetworkTestUpload, TextView tvNetworkTestWifi) {
        // The superclass is set up with the root first, as Java requires before the fields are
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.ivNetworkTestCircle = ivNetworkTestCircle;
        this.ivNetworkTestConfirm = ivNetworkTestConfirm;
        this.ivNetworkTestRecord = ivNetworkTestRecord;
        this.tvNetworkTestDelay = tvNetworkTestDelay;
        this.tvNetworkTestDownload = tvNetworkTestDownload;
        this.tvNetworkTestLoss = tvNetworkTestLoss;
        this.tvNetworkTestShake = tvNetworkTestShake;
        this.tvNetworkTestSpeed = tvNetworkTestSpeed;
        this.tvNetworkTestUpload = tvNetworkTestUpload;
        this.tvNetworkTestWifi = tvNetworkTestWifi;
    }
}
