/*
 * Gives typed access to a name input and two texts of a dialog layout, all set through the
 * constructor; RenameDialog reads the input and listens for clicks on both texts.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRenameBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final EditText nameEdit;

    public DialogRenameBinding(Object bindingComponent, View root, int localFieldCount
        , TextView cancelText, TextView confirmText, EditText nameEdit) {
        super(bindingComponent, root, localFieldCount);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.nameEdit = nameEdit;
    }
}
