/*
 * Keeps two image views of a dialog layout as final fields; the subclass that finds them passes
 * them in along with the root and the number of observed fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLinkTipsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cancelImage;
    @NonNull
    public final ImageView confirmImage;

    public DialogLinkTipsBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView cancelImage, ImageView confirmImage) {
        super(bindingComponent, root, localFieldCount);
        this.cancelImage = cancelImage;
        this.confirmImage = confirmImage;
    }
}
