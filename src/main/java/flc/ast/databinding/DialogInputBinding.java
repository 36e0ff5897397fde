/*
 * Holds final references to a text input and two texts of a dialog layout, assigned once in the
 * constructor after the superclass has been set up with the root view and the observed-field
 * count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInputBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final EditText inputEdit;

    public DialogInputBinding(Object bindingComponent, View root, int localFieldCount
        , TextView cancelText, TextView confirmText, EditText inputEdit) {
        super(bindingComponent, root, localFieldCount);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.inputEdit = inputEdit;
    }
}
