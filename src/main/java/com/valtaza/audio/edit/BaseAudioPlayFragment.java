/*
 * A base fragment that plays one audio file, whose path comes from the "path" argument, and binds
 * it to views that subclasses supply. initView reads the path and stops early if the file does not
 * exist. Otherwise it wires the play/pause button and seek bar, creates the player through
 * createAudioPlayer, registers itself as the player's listener, and starts playback unless
 * autoPlay returns false. The player reports back through onUpdatePlayTime and onPlayChange, which
 * update the time labels, seek bar, play/pause icon and frame animation. onPause and onResume
 * pause the player and resume it only if it was playing, and onDestroyView stops it.
 */
package com.valtaza.audio.edit;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import hytg.rkal.ayer.R;

import com.blankj.utilcode.util.FileUtils;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.ViewUtil;

public abstract class BaseAudioPlayFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> implements IAudioPlayer.IListener {

    public TextView mTvAudioName;
    public ImageView mIvPlayPause;
    public TextView mTvPlayTime;
    public TextView mTvDuration;
    public SeekBar mSbPlayTime;
    public ImageView mIvPlayAnim;

    private AnimationDrawable mPlayAnim;
    /**
     * Set in onPause so that onResume restarts only audio that was playing when the fragment left
     * the foreground.
     */
    private boolean mPlayingOnPause;

    public IAudioPlayer mAudioPlayer;

    //原始音频路径
    public String mOriAudioPath;

    public abstract ImageView getPlayAnimView();

    public abstract TextView getAudioNameView();

    public abstract ImageView getPlayPauseView();

    public abstract TextView getPlayTimeView();

    public abstract TextView getDurationView();

    public abstract SeekBar getPlayTimeSeekBar();

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mOriAudioPath = arguments.getString("path");
        }

        // Returning here leaves mAudioPlayer null, so clickPlayPause and the lifecycle hooks below
        // do nothing for a missing file.
        if (!FileUtils.isFileExists(mOriAudioPath)) {
            return;
        }

        mIvPlayAnim = getPlayAnimView();
        if (mIvPlayAnim != null) {
            Drawable background = mIvPlayAnim.getBackground();
            // Only an AnimationDrawable background is kept, because onPlayChange needs start and
            // stop on it.
            if (background != null && background instanceof AnimationDrawable) {
                mPlayAnim = (AnimationDrawable) background;
            }
        }
        mTvAudioName = getAudioNameView();
        ViewUtil.setViewText(mTvAudioName, FileUtils.getFileName(mOriAudioPath));
        mIvPlayPause = getPlayPauseView();
        if (mIvPlayPause != null) {
            mIvPlayPause.setOnClickListener(v -> clickPlayPause());
        }
        mTvPlayTime = getPlayTimeView();
        mTvDuration = getDurationView();
        mSbPlayTime = getPlayTimeSeekBar();
        if (mSbPlayTime != null) {
            mSbPlayTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // onUpdatePlayTime sets progress from code. Without this check, every update
                    // would seek the player back to the position it just reported.
                    if (!fromUser) {
                        return;
                    }
                    if (mAudioPlayer != null) {
                        // The seek bar's max is set from audioDuration, so its progress is in the
                        // player's own position units and is passed straight to seekTo.
                        mAudioPlayer.seekTo(progress);
                        ViewUtil.setViewText(mTvPlayTime, TimeUtil.getMmss(progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }

        mAudioPlayer = createAudioPlayer();
        // The listener is set before play so the first time and state callbacks reach this
        // fragment.
        mAudioPlayer.setListener(this);
        if (autoPlay()) {
            mAudioPlayer.play(mOriAudioPath);
        }
    }

    /**
     * Subclasses can return false to show the file without starting playback; the user then starts
     * it with the play/pause button, which calls resume.
     */
    public boolean autoPlay() {
        return true;
    }

    public void clickPlayPause() {
        if (mAudioPlayer == null) {
            return;
        }
        if (mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
        } else {
            mAudioPlayer.resume();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onUpdatePlayTime(int currentPosition, int audioDuration) {
        // The max and duration label change only when the duration differs. For example, the first
        // update with audioDuration 180000 sets the max to 180000, and later updates with the same
        // value only move the progress.
        if (mSbPlayTime != null && mSbPlayTime.getMax() != audioDuration) {
            mSbPlayTime.setMax(audioDuration);
            ViewUtil.setViewText(mTvDuration, TimeUtil.getMmss(audioDuration));
        }

        if (mSbPlayTime != null) {
            mSbPlayTime.setProgress(currentPosition);
        }
        ViewUtil.setViewText(mTvPlayTime, TimeUtil.getMmss(currentPosition));
    }

    @Override
    public void onPlayChange(boolean playing) {
        if (mIvPlayPause != null) {
            if (playing) {
                mIvPlayPause.setImageResource(R.drawable.ic_ae_pause);
                if (mPlayAnim != null) {
                    mPlayAnim.start();
                }
            } else {
                mIvPlayPause.setImageResource(R.drawable.ic_ae_play);
                if (mPlayAnim != null) {
                    mPlayAnim.stop();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, if audio was playing when the app went to the background, the flag is true
        // and playback resumes. If the user had paused it, the flag is false and it stays paused.
        if (mAudioPlayer != null && mPlayingOnPause) {
            mAudioPlayer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAudioPlayer != null) {
            mPlayingOnPause = mAudioPlayer.isPlaying();
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    @NonNull
    public IAudioPlayer createAudioPlayer() {
        return new AudioPlayerImpl();
    }

    /**
     * Builds the fragment by reflection, so clazz needs an accessible no-argument constructor. If
     * creating it throws, the stack trace is printed and null is returned.
     */
    public static BaseAudioPlayFragment newInstance(Class<? extends BaseAudioPlayFragment> clazz, @NonNull String path) {
        BaseAudioPlayFragment fragment = null;
        try {
            fragment = clazz.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            fragment.setArguments(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }
}
