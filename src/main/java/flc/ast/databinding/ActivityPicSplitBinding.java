/*
 * Holds the views of one layout as public final fields: two ImageViews, a RelativeLayout, a
 * SubsamplingScaleImageView and a TextView. ActivityPicSplitBindingImpl supplies them through the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPicSplitBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView castScreenImage;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final SubsamplingScaleImageView scaleView;
    @NonNull
    public final TextView titleText;

    /**
     * Field names here differ from the layout ids, so each field is tied to its view only by the
     * slot the subclass reads for it.
     */
    public ActivityPicSplitBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backImage, ImageView castScreenImage, RelativeLayout containerLayout, SubsamplingScaleImageView scaleView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.castScreenImage = castScreenImage;
        this.containerLayout = containerLayout;
        this.scaleView = scaleView;
        this.titleText = titleText;
    }
}
