/*
 * Confirmation dialog with cancel and confirm buttons. initView sends both buttons' clicks to
 * onClick, which closes the dialog in either case. Only for the confirm id does it then call the
 * registered listener's onConfirm, and only if a listener has been set.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogLinkTipsBinding;

import hytg.rkal.ayer.R;

import stark.common.basic.base.BaseSmartDialog;

public class LinkTipsDialog extends BaseSmartDialog<DialogLinkTipsBinding> implements View.OnClickListener {

    public interface LinkTipsListener {
        void onConfirm();
    }

    private LinkTipsListener listener;

    public LinkTipsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_link_tips;
    }

    @Override
    public void initView(View view) {
        mDataBinding.cancelImage.setOnClickListener(this);
        mDataBinding.confirmImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLinkTipsCancel:
                dismiss();
                break;
            case R.id.ivLinkTipsConfirm:
                // Dismissal comes before the callback, so onConfirm runs with the dialog already
                // closing.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }

    /**
     * Set this before the user can tap confirm; with no listener set, confirm just closes the
     * dialog.
     */
    public void setListener(LinkTipsListener listener) {
        this.listener = listener;
    }

}
