/*
 * Lets the user change the speed and pitch of an audio file with minus and plus buttons or seek
 * bars, previews both on the shared player, then writes a converted copy. Each button handler
 * clamps the value, refreshes its label, moves its seek bar and pushes the value to the player if
 * one exists. The seek bar listeners work the other way and convert the progress back into a
 * value. executeTransform reads the source's metadata first, then hands the current pitch and
 * speed to EpEditor with an output path built from the source's name.
 */
package com.valtaza.audio.edit;

import VideoHandle.EpAudio;
import VideoHandle.EpEditor;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valtaza.audio.edit.databinding.FragmentAePitchSpeedBinding;

import hytg.rkal.ayer.R;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.ProgressConvertUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * 变调变速
 */
public class AudioPitchSpeedFragment extends BaseAudioGoSaveFragment<FragmentAePitchSpeedBinding> {

    /**
     * Playback values shared by the buttons, the seek bars, the preview player and
     * executeTransform; 1.0 means unchanged.
     */
    private float mSpeed = 1.0f;
    private float mPitch = 1.0f;

    @Override
    public int onCreate() {
        return R.layout.fragment_ae_pitch_speed;
    }

    /**
     * Steps pitch by 0.1 and clamps it to 0.1–2, so pressing minus at 0.1 leaves it at 0.1.
     */
    private void clickPitchMinusPlus(boolean isMinus) {
        float delta = 0.1f;
        int mul = isMinus ? -1 : 1;
        mPitch += mul * delta;
        if (mPitch < 0.1f) {
            mPitch = 0.1f;
        }
        if (mPitch > 2f) {
            mPitch = 2f;
        }
        updatePitchTxtValue();
        // The seek bar is moved in code here, so its listener gets fromUser false and does not
        // write mPitch again.
        mDataBinding.speedPitchSecond.seekBar.setProgress(ProgressConvertUtil.value2Progress(mPitch, 0.1f, 2f, 19));
        // The player may not exist yet; the value is still kept in mPitch for the export.
        if (mAudioPlayer != null) {
            mAudioPlayer.setPitch(mPitch);
        }
    }

    /**
     * Same as the pitch step, but speed is clamped to 0.5–2, so 1.0 needs five minus presses to
     * reach 0.5.
     */
    private void clickSpeedMinusPlus(boolean isMinus) {
        float delta = 0.1f;
        int mul = isMinus ? -1 : 1;
        mSpeed += mul * delta;
        if (mSpeed < 0.5f) {
            mSpeed = 0.5f;
        }
        if (mSpeed > 2f) {
            mSpeed = 2f;
        }
        updateSpeedTxtValue();
        mDataBinding.speedPitchFirst.seekBar.setProgress(ProgressConvertUtil.value2Progress(mSpeed, 0.5f, 2f, 15));
        if (mAudioPlayer != null) {
            mAudioPlayer.setSpeed(mSpeed);
        }
    }

    @Override
    public void initView() {
        super.initView();
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.layoutAeAudioPlay.rlEv1Container);
        mDataBinding.speedPitchFirst.tvItemName.setText(R.string.ae_audio_speed);
        updateSpeedTxtValue();
        mDataBinding.speedPitchFirst.ivMinus.setOnClickListener(view -> clickSpeedMinusPlus(true));
        mDataBinding.speedPitchFirst.ivPlus.setOnClickListener(view -> clickSpeedMinusPlus(false));
        // With 15 steps over 0.5 to 2, each step is (2 − 0.5) / 15 = 0.1, the same size as one
        // button press.
        mDataBinding.speedPitchFirst.seekBar.setMax(15);
        mDataBinding.speedPitchFirst.seekBar.setProgress(ProgressConvertUtil.value2Progress(mSpeed, 0.5f, 2f, 15));
        mDataBinding.speedPitchFirst.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Skips progress changes made in code, such as the button handlers moving the bar.
                if (!fromUser) {
                    return;
                }
                mSpeed = ProgressConvertUtil.progress2value(progress, 0.5f, 2f, 15);
                updateSpeedTxtValue();
                if (mAudioPlayer != null) {
                    mAudioPlayer.setSpeed(mSpeed);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mDataBinding.speedPitchSecond.tvItemName.setText(R.string.ae_audio_pitch);
        updatePitchTxtValue();
        mDataBinding.speedPitchSecond.ivMinus.setOnClickListener(view -> clickPitchMinusPlus(true));
        mDataBinding.speedPitchSecond.ivPlus.setOnClickListener(view -> clickPitchMinusPlus(false));
        // With 19 steps over 0.1 to 2, each step is (2 − 0.1) / 19 = 0.1, again one button press.
        mDataBinding.speedPitchSecond.seekBar.setMax(19);
        mDataBinding.speedPitchSecond.seekBar.setProgress(ProgressConvertUtil.value2Progress(mPitch, 0.1f, 2f, 19));
        mDataBinding.speedPitchSecond.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                mPitch = ProgressConvertUtil.progress2value(progress, 0.1f, 2f, 19);
                updatePitchTxtValue();
                if (mAudioPlayer != null) {
                    mAudioPlayer.setPitch(mPitch);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Labels show one decimal, e.g. a pitch of 1.2 reads "+1.2" and a speed of 0.5 reads "x0.5".
     */
    private void updatePitchTxtValue() {
        mDataBinding.speedPitchSecond.tvItemValue.setText("+" + String.format("%.1f", mPitch));
    }

    private void updateSpeedTxtValue() {
        mDataBinding.speedPitchFirst.tvItemValue.setText("x" + String.format("%.1f", mSpeed));
    }

    /**
     * Shows a progress dialog, reads the source metadata in doBackground, then builds and runs the
     * conversion in accept using the pitch and speed current at that moment.
     */
    public void executeTransform() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<MediaMetadataInfo>() {
            @Override
            public void doBackground(ObservableEmitter<MediaMetadataInfo> e) {
                // The metadata may be null; accept checks for that before using it.
                MediaMetadataInfo mediaMetadataInfo = MediaUtil.getMediaMetadataInfo(mOriAudioPath);
                e.onNext(mediaMetadataInfo);
            }

            @Override
            public void accept(MediaMetadataInfo mediaMetadataInfo) {
                EpAudio epAudio = new EpAudio(mOriAudioPath);
                epAudio.setPitch(mPitch);
                epAudio.setTempo(mSpeed);
                // Keeps the source sample rate only when the metadata has a positive one;
                // otherwise no sample rate is set on EpAudio.
                if (mediaMetadataInfo != null && mediaMetadataInfo.getSampleRate() > 0) {
                    epAudio.setSampleRate(mediaMetadataInfo.getSampleRate());
                }
                String fileName = FileUtils.getFileNameNoExtension(mOriAudioPath);
                String suffix = FileUtils.getFileExtension(mOriAudioPath);
                // For "song.mp3" the output is named "song" plus the localized suffix string plus
                // ".mp3", placed in the audio work folder.
                String newName = fileName + getString(R.string.ae_chg_pitch_speed) + "." + suffix;
                String outPath = WorkPathUtil.generateAudioFilePathByName(newName);
                // The listener built for outPath handles the result once EpEditor finishes.
                EpEditor.audioExec(epAudio, outPath, createEditorListener(outPath));
            }
        });
    }

    /**
     * These getters hand the base class the views of the shared play layout that it drives during
     * preview.
     */
    @Override
    public TextView getAudioNameView() {
        return mDataBinding.layoutAeAudioPlay.tvAudioName;
    }

    @Override
    public TextView getDurationView() {
        return mDataBinding.layoutAeAudioPlay.tvDuration;
    }

    @Override
    public ImageView getPlayAnimView() {
        return mDataBinding.layoutAeAudioPlay.ivPlayAnim;
    }

    @Override
    public ImageView getPlayPauseView() {
        return mDataBinding.layoutAeAudioPlay.ivPlayPause;
    }

    @Override
    public SeekBar getPlayTimeSeekBar() {
        return mDataBinding.layoutAeAudioPlay.sbPlayTime;
    }

    @Override
    public TextView getPlayTimeView() {
        return mDataBinding.layoutAeAudioPlay.tvPlayTime;
    }
}
