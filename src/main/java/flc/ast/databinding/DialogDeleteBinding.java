/*
 * Exposes two texts of a dialog layout as final typed fields, filled by a subclass constructor
 * after it has found the views; DeleteDialog listens for clicks on both.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDeleteBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDeleteCancel;
    @NonNull
    public final TextView tvDeleteConfirm;

    public DialogDeleteBinding(Object bindingComponent, View root, int localFieldCount
        , TextView tvDeleteCancel, TextView tvDeleteConfirm) {
        super(bindingComponent, root, localFieldCount);
        this.tvDeleteCancel = tvDeleteCancel;
        this.tvDeleteConfirm = tvDeleteConfirm;
    }
}
