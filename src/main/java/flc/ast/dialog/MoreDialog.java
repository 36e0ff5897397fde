/*
 * Bottom-anchored action sheet offering rename, delete and cancel. getGravity pins it to the
 * bottom, and initView sends the three text views' clicks to onClick. In onClick, each branch
 * first dismisses the dialog; rename and delete then call the matching MoreListener method if a
 * listener is set, while cancel only closes it.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogMoreBinding;

import hytg.rkal.ayer.R;

import stark.common.basic.base.BaseSmartDialog;

public class MoreDialog extends BaseSmartDialog<DialogMoreBinding> implements View.OnClickListener {

    public interface MoreListener {
        void onRename();

        void onDelete();
    }

    private MoreListener listener;

    public MoreDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        // Gravity.BOTTOM places the dialog against the lower edge of the screen.
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_more;
    }

    @Override
    public void initView(View view) {
        mDataBinding.renameText.setOnClickListener(this);
        mDataBinding.deleteText.setOnClickListener(this);
        mDataBinding.cancelText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvMoreRename:
                // Closing before the callback lets the rename handler show its own UI without this
                // sheet still on screen.
                dismiss();
                if (listener != null) {
                    listener.onRename();
                }
                break;
            case R.id.tvMoreDelete:
                dismiss();
                if (listener != null) {
                    listener.onDelete();
                }
                break;
            case R.id.tvMoreCancel:
                dismiss();
                break;
        }
    }

    /**
     * Without a listener, rename and delete still close the sheet but trigger nothing else.
     */
    public void setListener(MoreListener listener) {
        this.listener = listener;
    }

}
