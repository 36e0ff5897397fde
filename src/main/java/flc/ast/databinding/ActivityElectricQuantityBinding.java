/*
 * Holds the views of a layout as public final fields: a RelativeLayout container, a
 * CircleProgressView, an ImageView and three TextViews. A concrete subclass supplies the views
 * once through the constructor. Screen code then updates them directly, including the
 * CircleProgressView from flc.ast.view, whose drawing is handled by that class.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import flc.ast.view.CircleProgressView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityElectricQuantityBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final CircleProgressView cpvElectricQuantity;
    @NonNull
    public final ImageView ivElectricQuantityBack;
    @NonNull
    public final TextView tvElectricQuantityDuration;
    @NonNull
    public final TextView tvElectricQuantityStatus;
    @NonNull
    public final TextView tvElectricQuantityValue;

    /**
     * Hands bindingComponent, root and localFieldCount to ViewDataBinding, then stores the six
     * views unchanged; the three TextView arguments share one type, so only their position tells
     * them apart.
     */
    public ActivityElectricQuantityBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout container, CircleProgressView cpvElectricQuantity, ImageView ivElectricQuantityBack, TextView tvElectricQuantityDuration, TextView tvElectricQuantityStatus, TextView tvElectricQuantityValue) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.cpvElectricQuantity = cpvElectricQuantity;
        this.ivElectricQuantityBack = ivElectricQuantityBack;
        this.tvElectricQuantityDuration = tvElectricQuantityDuration;
        this.tvElectricQuantityStatus = tvElectricQuantityStatus;
        this.tvElectricQuantityValue = tvElectricQuantityValue;
    }
}
