/*
 * Keeps the views of one layout as public final fields: two ImageViews, a RelativeLayout, an
 * EditText and two TextViews. A concrete subclass passes them through the constructor. Screen code
 * then reads the EditText or sets listeners on the views directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQueryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView confirmImage;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView titleText;

    /**
     * Passes the setup values to ViewDataBinding and stores each view exactly as given.
     */
    public ActivityQueryBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backImage, ImageView confirmImage, RelativeLayout containerLayout, EditText contentEdit, TextView nameText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.confirmImage = confirmImage;
        this.containerLayout = containerLayout;
        this.contentEdit = contentEdit;
        this.nameText = nameText;
        this.titleText = titleText;
    }
}
