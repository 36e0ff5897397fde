/*
 * Holds typed references to five views of a layout as final fields, set once by the constructor
 * from views that a subclass has already looked up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQueryResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView titleText;

    public ActivityQueryResultBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backImage, RelativeLayout containerLayout, TextView contentText, TextView nameText, TextView titleText) {
        // The superclass gets the root view and the number of observed fields before the view
        // fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.containerLayout = containerLayout;
        this.contentText = contentText;
        this.nameText = nameText;
        this.titleText = titleText;
    }
}
