/*
 * Declares the cast screen's view references as final fields, set once by the constructor from
 * views a subclass supplies. They include a status text, a tips text, a no-data text and a list.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

public abstract class ActivityCastScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView castImage;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView noDataText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final StkTextView tipsText;

    /**
     * Views arrive in constructor order, with container first and noDataText last. statusText and
     * noDataText share a type, so swapping them compiles but wires the wrong views.
     */
    public ActivityCastScreenBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout container, ImageView backImage, ImageView castImage, RecyclerView recyclerView, TextView statusText
        , StkTextView tipsText, TextView noDataText) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.castImage = castImage;
        this.container = container;
        this.recyclerView = recyclerView;
        this.statusText = statusText;
        this.tipsText = tipsText;
        this.noDataText = noDataText;
    }
}
