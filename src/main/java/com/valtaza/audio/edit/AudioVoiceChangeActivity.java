/*
 * Voice change screen whose title bar save button runs the voice change in the fragment built from
 * the launch audio path.
 */
package com.valtaza.audio.edit;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.hjq.bar.TitleBar;

import hytg.rkal.ayer.R;

public class AudioVoiceChangeActivity extends BaseAudioCommonActivity {

    private AudioVoiceChangeFragment mFragment;

    /**
     * Launches without a request code, so no result is delivered back.
     */
    public static void start(Context context, String audioPath) {
        startForRet(context, AudioVoiceChangeActivity.class, audioPath, null);
    }

    @NonNull
    @Override
    public Fragment getFragmentBy(String audioPath) {
        // Caches the fragment so later calls return the same instance, which onRightClick needs to
        // reach the fragment on screen.
        if (mFragment == null) {
            mFragment = (AudioVoiceChangeFragment) BaseAudioPlayFragment.newInstance(AudioVoiceChangeFragment.class, audioPath);
        }
        return mFragment;
    }

    @Override
    public void onConfigTitleBar(TitleBar titleBar) {
        super.onConfigTitleBar(titleBar);
        titleBar.setTitle(R.string.ae_audio_voice_change);
        titleBar.setRightTitle(R.string.save);
    }

    @Override
    public void onRightClick(View v) {
        if (mFragment != null) {
            mFragment.executeVoiceChange();
        }
    }
}
