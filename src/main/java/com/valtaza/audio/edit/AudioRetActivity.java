/*
 * Hosts the result preview screen: startForRet packs an audio path into the launch extras under
 * "path", and getFragment reads it back to build the AudioRetFragment that plays and saves that
 * file. The title bar shows the preview title, and the status bar is made transparent with dark
 * text before the base activity is created.
 */
package com.valtaza.audio.edit;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hjq.bar.TitleBar;

import hytg.rkal.ayer.R;

import stark.common.basic.base.BaseTitleBarFragmentActivity;
import stark.common.basic.utils.ActivityUtil;
import stark.common.basic.utils.StatusBarUtils;

/**
 * 文件保存
 */
public class AudioRetActivity extends BaseTitleBarFragmentActivity {

    /**
     * Launches this activity through ActivityUtil with the given request code, which may be null;
     * the key "path" must match the one read in getFragment.
     */
    public static void startForRet(Object context, String audioPath, @Nullable Integer reqCode) {
        Bundle bundle = new Bundle();
        bundle.putString("path", audioPath);
        ActivityUtil.startActivityForRet(context, AudioRetActivity.class, bundle, reqCode);
    }

    private AudioRetFragment mFragment;

    @NonNull
    @Override
    public Fragment getFragment() {
        Intent intent = getIntent();
        String audioPath = null;
        if (intent != null) {
            audioPath = intent.getStringExtra("path");
        }
        mFragment = (AudioRetFragment) BaseAudioPlayFragment.newInstance(AudioRetFragment.class, audioPath);
        return mFragment;
    }

    @Override
    public void onConfigTitleBar(TitleBar titleBar) {
        super.onConfigTitleBar(titleBar);
        titleBar.setTitle(R.string.ret_preview);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusTransparent(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        super.onCreate(savedInstanceState);
    }
}
