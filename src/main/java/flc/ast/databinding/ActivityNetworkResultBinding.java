/*
 * Keeps the views of one layout as public final fields: a RelativeLayout container, one ImageView
 * and eleven TextViews. ActivityNetworkResultBindingImpl passes these views to the constructor in
 * its declared order. That order is alphabetical by field name, not the slot order of its
 * viewIdMap. Screen code then writes into the TextViews directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNetworkResultBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivNetworkResultBack;
    @NonNull
    public final TextView tvNetworkResultDelay;
    @NonNull
    public final TextView tvNetworkResultDevice;
    @NonNull
    public final TextView tvNetworkResultDownload;
    @NonNull
    public final TextView tvNetworkResultExternalIp;
    @NonNull
    public final TextView tvNetworkResultInternalIp;
    @NonNull
    public final TextView tvNetworkResultOperator;
    @NonNull
    public final TextView tvNetworkResultPacketLoss;
    @NonNull
    public final TextView tvNetworkResultShake;
    @NonNull
    public final TextView tvNetworkResultTime;
    @NonNull
    public final TextView tvNetworkResultUpload;
    @NonNull
    public final TextView tvNetworkResultWifi;

    /**
     * Passes bindingComponent, root and localFieldCount to ViewDataBinding, then stores all
     * thirteen view arguments. Because eleven of them share the TextView type, swapping two
     * arguments still compiles but puts text in the wrong view.
     */
    public ActivityNetworkResultBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout container, ImageView ivNetworkResultBack, TextView tvNetworkResultDelay, TextView tvNetworkResultDevice, TextView tvNetworkResultDownload, TextView tvNetworkResultExternalIp, TextView tvNetworkResultInternalIp, TextView tvNetworkResultOperator, TextView tvNetworkResultPacketLoss, TextView tvNetworkResultShake, TextView tvNetworkResultTime, TextView tvNetworkResultUpload, TextView tvNetworkResultWifi) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.ivNetworkResultBack = ivNetworkResultBack;
        this.tvNetworkResultDelay = tvNetworkResultDelay;
        this.tvNetworkResultDevice = tvNetworkResultDevice;
        this.tvNetworkResultDownload = tvNetworkResultDownload;
        this.tvNetworkResultExternalIp = tvNetworkResultExternalIp;
        this.tvNetworkResultInternalIp = tvNetworkResultInternalIp;
        this.tvNetworkResultOperator = tvNetworkResultOperator;
        this.tvNetworkResultPacketLoss = tvNetworkResultPacketLoss;
        this.tvNetworkResultShake = tvNetworkResultShake;
        this.tvNetworkResultTime = tvNetworkResultTime;
        this.tvNetworkResultUpload = tvNetworkResultUpload;
        this.tvNetworkResultWifi = tvNetworkResultWifi;
    }
}
