/*
 * Serves as the base for audio screens that each host one fragment built from an audio path.
 * startForRet packs the path into the "path" extra and launches the given subclass. getFragment
 * reads that extra back and hands it to the subclass's getFragmentBy. onCreate makes the status
 * bar transparent with dark text before the base setup runs.
 */
package com.valtaza.audio.edit;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import stark.common.basic.base.BaseTitleBarFragmentActivity;
import stark.common.basic.utils.ActivityUtil;
import stark.common.basic.utils.StatusBarUtils;

public abstract class BaseAudioCommonActivity extends BaseTitleBarFragmentActivity {

    /**
     * requestCode may be null. It is passed unchanged to ActivityUtil.startActivityForRet.
     */
    public static void startForRet(Object context, Class<? extends BaseAudioCommonActivity> clz, String audioPath,
                                   @Nullable Integer requestCode)
    {
        Bundle args = new Bundle();
        args.putString("path", audioPath);
        ActivityUtil.startActivityForRet(context, clz, args, requestCode);
    }

    @NonNull
    @Override
    public Fragment getFragment() {
        // The path stays null when there is no intent or no "path" extra, so getFragmentBy must
        // accept null.
        String path = null;
        Intent intent = getIntent();
        if (intent != null) {
            path = intent.getStringExtra("path");
        }
        return getFragmentBy(path);
    }


    @NonNull
    public abstract Fragment getFragmentBy(String audioPath);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Status bar styling is applied before super.onCreate.
        StatusBarUtils.setStatusTransparent(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);

        super.onCreate(savedInstanceState);
    }
}
