/*
 * Declares the view references for the audio add screen as final fields, filled once by the
 * constructor from views a subclass supplies. localFieldCount is passed to ViewDataBinding
 * unchanged.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.CircleRelativeLayout;

public abstract class ActivityAudioAddBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView noDataImage;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final CircleRelativeLayout circleLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameter order differs from field order, with container first and countText last. Swapping
     * the two ImageView or the two TextView arguments still compiles but wires the wrong views.
     */
    public ActivityAudioAddBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout container, ImageView backImage, ImageView noDataImage, CircleRelativeLayout circleLayout, RecyclerView recyclerView
        , TextView confirmText, TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.noDataImage = noDataImage;
        this.container = container;
        this.circleLayout = circleLayout;
        this.recyclerView = recyclerView;
        this.confirmText = confirmText;
        this.countText = countText;
    }
}
