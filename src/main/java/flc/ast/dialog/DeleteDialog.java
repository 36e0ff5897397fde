/*
 * Shows a dialog with cancel and confirm texts: cancel just dismisses, while confirm dismisses and
 * then notifies the listener given to setListener. Both texts route to onClick, which tells them
 * apart by view ID.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogDeleteBinding;

import hytg.rkal.ayer.R;

import stark.common.basic.base.BaseSmartDialog;

public class DeleteDialog extends BaseSmartDialog<DialogDeleteBinding> implements View.OnClickListener {

    public interface DeleteDialogListener {
        void onConfirm();
    }

    private DeleteDialogListener listener;

    public DeleteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvDeleteCancel.setOnClickListener(this);
        mDataBinding.tvDeleteConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDeleteCancel:
                dismiss();
                break;
            case R.id.tvDeleteConfirm:
                // Dismisses before calling back, so the listener runs with the dialog already
                // closed; with no listener set, confirm only closes the dialog.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }

    public void setListener(DeleteDialogListener listener) {
        this.listener = listener;
    }

}
