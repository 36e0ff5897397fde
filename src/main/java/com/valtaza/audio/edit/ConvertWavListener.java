/*
 * Edit callback for a WAV conversion run from AudioVoiceChangeFragment. Success hides the dialog,
 * toasts, and posts ShowConvertedWavTask to show and play the new file. Failure deletes the file
 * and clears the fragment's recorded conversion path.
 */
package com.valtaza.audio.edit;

import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.ToastUtils;

import hytg.rkal.ayer.R;

import com.blankj.utilcode.util.FileUtils;

public class ConvertWavListener implements OnEditorListener {
    public final AudioVoiceChangeFragment fragment;
    public final String wavPath;

    public ConvertWavListener(AudioVoiceChangeFragment audioVoiceChangeFragment, String wavPath) {
        this.fragment = audioVoiceChangeFragment;
        this.wavPath = wavPath;
    }

    @Override
    public void onSuccess() {
        fragment.dismissDialog();
        // Posting to the root view runs the UI update and playback on the main thread, after the
        // dialog has been dismissed.
        fragment.mDataBinding.getRoot().post(new ShowConvertedWavTask(this));
        ToastUtils.showShort(R.string.convert_success);
    }

    @Override
    public void onFailure() {
        fragment.dismissDialog();
        FileUtils.delete(wavPath);
        // Clears the path so the fragment keeps no reference to the deleted file.
        fragment.mConvertWavPath = null;
        ToastUtils.showShort(R.string.convert_fail);
    }

    @Override
    public void onProgress(float progress) {}
}
