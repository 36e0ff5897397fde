/*
 * Adds the save step to a playback fragment: a successful edit opens AudioRetActivity for the
 * output file, a failed one deletes that file and shows a toast. When the result screen returns
 * OK, its data is passed to the host activity, which then finishes.
 */
package com.valtaza.audio.edit;

import VideoHandle.OnEditorListener;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;

import hytg.rkal.ayer.R;

import com.blankj.utilcode.util.FileUtils;

public abstract class BaseAudioGoSaveFragment<DB extends ViewDataBinding> extends BaseAudioPlayFragment<DB> {

    /**
     * Only this request code is handled by onActivityResult below; any other code is left to the
     * superclass call.
     */
    public static final int REQ_GO_SAVE = 1;

    public OnEditorListener createEditorListener(String audioPath) {
        return new OnEditorListener() {
            @Override
            public void onSuccess() {
                dismissDialog();
                // The user's decision comes back through onActivityResult with REQ_GO_SAVE.
                AudioRetActivity.startForRet(BaseAudioGoSaveFragment.this, audioPath, REQ_GO_SAVE);
            }

            @Override
            public void onFailure() {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.handle_failure));
                // Removes the failed output so no partial file stays on disk.
                FileUtils.delete(audioPath);
            }

            @Override
            public void onProgress(float progress) {}
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes return after the superclass has already seen them.
        if (requestCode != REQ_GO_SAVE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
