/*
 * Wires both texts of the rename layout to one click handler: cancel closes the dialog, and any
 * other click checks the typed name and passes it on.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogRenameBinding;

import hytg.rkal.ayer.R;

import stark.common.basic.base.BaseSmartDialog;

/** Asks for a new file name (without its extension); the listener renames and closes the dialog. */
public class RenameDialog extends BaseSmartDialog<DialogRenameBinding> implements View.OnClickListener {

    public interface RenameDialogListener {
        void onConfirm(String name);
    }

    private RenameDialogListener listener;

    public RenameDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rename;
    }

    @Override
    public void initView(View view) {
        mDataBinding.cancelText.setOnClickListener(this);
        mDataBinding.confirmText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click whose view ID is not the cancel ID is treated as confirm.
        if (v.getId() == R.id.tvRenameCancel) {
            dismiss();
            return;
        }
        // Trims surrounding spaces first, so a name of only spaces counts as empty; for example, "
        // report " is passed on as "report".
        String name = mDataBinding.nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.rename_empty_tips);
        } else if (listener != null) {
            listener.onConfirm(name);
        }
    }

    public void setListener(RenameDialogListener listener) {
        this.listener = listener;
    }
}
