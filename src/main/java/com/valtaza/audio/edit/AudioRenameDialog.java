/*
 * Dialog that asks for a new audio name, prefilled with the current one. Confirm passes on a
 * trimmed name only if it is not empty and differs from the original, then closes.
 */
package com.valtaza.audio.edit;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.audio.edit.databinding.DialogAeAudioRenameBinding;

import hytg.rkal.ayer.R;

import stark.common.basic.base.BaseNoModelDialog;

public class AudioRenameDialog extends BaseNoModelDialog<DialogAeAudioRenameBinding> {

    /**
     * Name shown at start and compared against on confirm; may be set before or after the views
     * exist.
     */
    private String mOriName;
    private RenameListener mListener;

    public interface RenameListener {

        void onNameChanged(String name);
    }

    /**
     * An empty or unchanged name keeps the dialog open with a toast; otherwise the listener, if
     * set, gets the name and the dialog closes.
     */
    private void clickConfirm() {
        String newName = mDataBinding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(R.string.input_name);
        } else {
            // The comparison runs after trimming, so "a " against an original of "a" counts as
            // unchanged.
            if (newName.equals(mOriName)) {
                ToastUtils.showShort(R.string.input_new_name);
            } else {
                if (mListener != null) {
                    mListener.onNameChanged(newName);
                }
                dismiss();
            }
        }
    }

    public AudioRenameDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ae_audio_rename;
    }

    @Override
    public void initView(View view) {
        // Applies a name set before the views were created.
        mDataBinding.etName.setText(mOriName);
        mDataBinding.ivClear.setOnClickListener(v -> mDataBinding.etName.setText(""));
        mDataBinding.tvConfirm.setOnClickListener(v -> clickConfirm());
        mDataBinding.tvCancel.setOnClickListener(v -> dismiss());
    }

    public void setListener(RenameListener listener) {
        mListener = listener;
    }

    /**
     * Before initView the binding is null, so only the field is stored and initView fills the
     * field later.
     */
    public void setOriName(String oriName) {
        mOriName = oriName;
        if (mDataBinding != null) {
            mDataBinding.etName.setText(mOriName);
        }
    }
}
