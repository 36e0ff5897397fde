/*
 * Holds a list of audio files for a concatenate-or-mix screen and turns a successful edit into a
 * saved result. The list starts from an optional "path" argument and grows each time the user
 * picks a file: the pick comes back in onActivityResult and is appended to the adapter. Subclasses
 * implement executeEdit; createEpAudio and createEditorListener build the edit inputs and the
 * callback. On success, AudioRetActivity opens for REQ_SAVE, and a confirmed save is passed to the
 * host activity, which then finishes. A single player is shared with the adapter and is paused or
 * stopped as the view's lifecycle moves on.
 */
package com.valtaza.audio.edit;

import VideoHandle.EpAudio;
import VideoHandle.OnEditorListener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.valtaza.audio.edit.databinding.FragmentAeConcatBinding;

import hytg.rkal.ayer.R;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.IntentUtil;

import click.PickAudioClickListener;
import concat.AudioConcatAdapter;

public abstract class BaseAudioConcatMixFragment extends BaseNoModelFragment<FragmentAeConcatBinding> {

    /**
     * Request codes let onActivityResult tell a returned audio pick (REQ_AUDIO) apart from a
     * confirmed save (REQ_SAVE).
     */
    private static final int REQ_AUDIO = 1;
    private static final int REQ_SAVE = 2;
    /**
     * Its audioList holds the chosen paths; both initView and each successful pick append to it
     * and then refresh.
     */
    public AudioConcatAdapter mAdapter;
    /**
     * Built in initView and handed to the adapter, so the lifecycle callbacks below control the
     * same playback that the list starts.
     */
    private IAudioPlayer mAudioPlayer;

    public abstract void executeEdit();

    @Override
    public void initView() {
        // Stays null when there are no arguments or no "path" key, so the list then starts empty.
        String path = null;
        Bundle args = getArguments();
        if (args != null) {
            path = args.getString("path");
        }
        // Created before the adapter because the adapter's constructor takes it.
        mAudioPlayer = new AudioPlayerImpl();
        mAdapter = new AudioConcatAdapter(mAudioPlayer);
        if (path != null) {
            mAdapter.audioList.add(path);
            mAdapter.notifyDataSetChanged();
        }
        mDataBinding.lvAudio.setAdapter(mAdapter);
        mDataBinding.ivAdd.setOnClickListener(new PickAudioClickListener(this));

        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlEv1Container);
    }

    @Override
    public void initData() {
    }

    @Override
    public int onCreate() {
        // Supplies the layout resource id for the base class to inflate; it is not the framework's
        // onCreate lifecycle step.
        return R.layout.fragment_ae_concat;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before initView created the player.
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only while playing, so a stopped or idle player is left alone.
        if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQ_AUDIO){
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            // uri2File may give null when the Uri cannot be mapped to a file path; the block below
            // then copies the content into the cache instead.
            File file = UriUtils.uri2File(uri);
            if (file == null) {
                // copy the picked content into the cache directory
                Log.d("UriUtils", "copyUri2Cache() called");
                InputStream is = null;
                try {
                    is = Utils.getApp().getContentResolver().openInputStream(uri);
                    File cacheFile = new File(Utils.getApp().getCacheDir(), "" + System.currentTimeMillis());
                    FileIOUtils.writeFileFromIS(cacheFile.getAbsolutePath(), is);
                    // Assigned only after the copy returns; on FileNotFoundException file stays
                    // null and the check below drops the pick.
                    file = cacheFile;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    // Closed in finally, so the stream is released whether or not the copy
                    // succeeded.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (file == null) {
                return;
            }
            String path = file.getAbsolutePath();
            // An empty path is never added to the list.
            if (!TextUtils.isEmpty(path)) {
                mAdapter.audioList.add(path);
                mAdapter.notifyDataSetChanged();
            }
        }else if(requestCode==REQ_SAVE){
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // The result screen confirmed the save, so its data is handed to the host activity
            // before it closes.
            getActivity().setResult(Activity.RESULT_OK,data);
            getActivity().finish();
        }
    }

    /**
     * Creates the subclass by reflection through Class.newInstance, so it needs a public
     * no-argument constructor; if creation fails, the error is printed and null is returned.
     */
    public static BaseAudioConcatMixFragment newInstance(
        Class<? extends BaseAudioConcatMixFragment> clz, @NonNull String audioPath)
    {
        BaseAudioConcatMixFragment fragment = null;
        try {
            fragment = clz.newInstance();
            Bundle args = new Bundle();
            args.putString("path", audioPath);
            fragment.setArguments(args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    /**
     * Static entry point that forwards a click on the given fragment to its private pickAudio.
     */
    public static void onPickAudioClick(BaseAudioConcatMixFragment fragment, View view) {
        fragment.pickAudio(view);
    }

    private void pickAudio(View view) {
        // The chosen file comes back through onActivityResult with REQ_AUDIO.
        IntentUtil.pickAudio(this, REQ_AUDIO);
    }

    /**
     * audioPath is the edit's output file: on success it is shown in the result screen, and on
     * failure it is deleted so no partial file is left.
     */
    public OnEditorListener createEditorListener(String audioPath) {
        return new OnEditorListener() {
            @Override
            public void onSuccess() {
                dismissDialog();
                // The user's answer returns through onActivityResult under REQ_SAVE.
                AudioRetActivity.startForRet(BaseAudioConcatMixFragment.this, audioPath, REQ_SAVE);
            }

            @Override
            public void onFailure() {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.handle_failure));
                FileUtils.delete(audioPath);
            }

            @Override
            public void onProgress(float progress) {

            }
        };
    }

    /**
     * Turns the item's millisecond range into a start and length in seconds; for example, 1500 to
     * 4000 ms gives start 1.5 and duration 2.5.
     */
    public EpAudio createEpAudio(@NonNull AudioConcatAdapter.Item item) {
        EpAudio ea = new EpAudio(item.path);
        float start = item.timeRange.getStartTime() / 1000f;
        float end = item.timeRange.getEndTime() / 1000f;
        float duration = end - start;
        // An end before the start would give a negative length, so it is clamped to zero.
        if (duration < 0) {
            duration = 0;
        }
        // clip takes a start and a length, not an end time, which is why the duration is worked
        // out above.
        ea.clip(start, duration);
        return ea;
    }
}
