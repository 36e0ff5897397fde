/*
 * Holds final references to three texts of a dialog layout, named for cancel, delete and rename,
 * set once by a subclass constructor with the views it has found.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogMoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final TextView renameText;

    public DialogMoreBinding(Object bindingComponent, View root, int localFieldCount
        , TextView cancelText, TextView deleteText, TextView renameText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelText = cancelText;
        this.deleteText = deleteText;
        this.renameText = renameText;
    }
}
