/*
 * Runnable posted after a successful WAV conversion: it shows the file's name, and if the Fmod
 * player exists it plays the file and makes it the fragment's current audio.
 */
package com.valtaza.audio.edit;

import com.blankj.utilcode.util.FileUtils;

public class ShowConvertedWavTask implements Runnable {

    public final ConvertWavListener listener;

    public ShowConvertedWavTask(ConvertWavListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.mDataBinding.layoutAeAudioPlay.tvAudioName.setText(FileUtils.getFileName(listener.wavPath));
        // Without a player, only the name is updated, and mOriAudioPath keeps its earlier value.
        if (listener.fragment.mFmodAudioPlayer != null) {
            listener.fragment.mFmodAudioPlayer.play(listener.wavPath);
            listener.fragment.mOriAudioPath = listener.wavPath;
        }
    }
}
