package com.valtaza.audio.edit;

import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.ToastUtils;

import hytg.rkal.ayer.R;

import util.FileUtils;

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
        fragment.mDataBinding.getRoot().post(new ShowConvertedWavTask(this));
        ToastUtils.b(R.string.convert_success);
    }

    @Override
    public void onFailure() {
        fragment.dismissDialog();
        FileUtils.deleteFile(wavPath);
        fragment.mConvertWavPath = null;
        ToastUtils.b(R.string.convert_fail);
    }

    @Override
    public void onProgress(float progress) {}
}
