package com.valtaza.audio.edit;

import VideoHandle.EpAudio;
import VideoHandle.EpEditor;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valtaza.audio.edit.databinding.FragmentAePitchSpeedBinding;

import hytg.rkal.ayer.R;

import util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.ProgressConvertUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * 变调变速
 */
public class AudioPitchSpeedFragment extends BaseAudioGoSaveFragment<FragmentAePitchSpeedBinding> {

    private float mSpeed = 1.0f;
    private float mPitch = 1.0f;

    @Override
    public int onCreate() {
        return R.layout.fragment_ae_pitch_speed;
    }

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
        mDataBinding.pitchLayout.seekBar.setProgress(ProgressConvertUtil.value2Progress(mPitch, 0.1f, 2f, 19));
        IAudioPlayer audioPlayer = mAudioPlayer;
        if (audioPlayer != null) {
            audioPlayer.setPitch(mPitch);
        }
    }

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
        mDataBinding.speedLayout.seekBar.setProgress(ProgressConvertUtil.value2Progress(mSpeed, 0.5f, 2f, 15));
        IAudioPlayer audioPlayer = mAudioPlayer;
        if (audioPlayer != null) {
            audioPlayer.setSpeed(mSpeed);
        }
    }

    @Override
    public void initView() {
        super.initView();
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.playerLayout.eventContainer);
        mDataBinding.speedLayout.tvTitle.setText(R.string.ae_audio_speed);
        updateSpeedTxtValue();
        mDataBinding.speedLayout.ivMinus.setOnClickListener(view -> clickSpeedMinusPlus(true));
        mDataBinding.speedLayout.ivPlus.setOnClickListener(view -> clickSpeedMinusPlus(false));
        mDataBinding.speedLayout.seekBar.setMax(15);
        mDataBinding.speedLayout.seekBar.setProgress(ProgressConvertUtil.value2Progress(mSpeed, 0.5f, 2f, 15));
        mDataBinding.speedLayout.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                mSpeed = ProgressConvertUtil.progress2value(progress, 0.5f, 2f, 15);
                updateSpeedTxtValue();
                IAudioPlayer audioPlayer = mAudioPlayer;
                if (audioPlayer != null) {
                    audioPlayer.setSpeed(mSpeed);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mDataBinding.pitchLayout.tvTitle.setText(R.string.ae_audio_pitch);
        updatePitchTxtValue();
        mDataBinding.pitchLayout.ivMinus.setOnClickListener(view -> clickPitchMinusPlus(true));
        mDataBinding.pitchLayout.ivPlus.setOnClickListener(view -> clickPitchMinusPlus(false));
        mDataBinding.pitchLayout.seekBar.setMax(19);
        mDataBinding.pitchLayout.seekBar.setProgress(ProgressConvertUtil.value2Progress(mPitch, 0.1f, 2f, 19));
        mDataBinding.pitchLayout.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
                IAudioPlayer audioPlayer = mAudioPlayer;
                if (audioPlayer != null) {
                    audioPlayer.setPitch(mPitch);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void updatePitchTxtValue() {
        mDataBinding.pitchLayout.tvValue.setText("+" + String.format("%.1f", mPitch));
    }

    private void updateSpeedTxtValue() {
        mDataBinding.speedLayout.tvValue.setText("x" + String.format("%.1f", mSpeed));
    }

    public void executeTransform() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<MediaMetadataInfo>() {
            @Override
            public void doBackground(ObservableEmitter<MediaMetadataInfo> e) {
                MediaMetadataInfo mediaMetadataInfo = MediaUtil.getMediaMetadataInfo(mOriAudioPath);
                e.onNext(mediaMetadataInfo);
            }

            @Override
            public void accept(MediaMetadataInfo mediaMetadataInfo) {
                EpAudio epAudio = new EpAudio(mOriAudioPath);
                epAudio.setPitch(mPitch);
                epAudio.setTempo(mSpeed);
                if (mediaMetadataInfo != null && mediaMetadataInfo.getSampleRate() > 0) {
                    epAudio.setSampleRate(mediaMetadataInfo.getSampleRate());
                }
                String fileName = FileUtils.getNameWithoutExtension(mOriAudioPath);
                String suffix = FileUtils.getExtension(mOriAudioPath);
                String newName = fileName + getString(R.string.ae_chg_pitch_speed) + "." + suffix;
                String outPath = WorkPathUtil.generateAudioFilePathByName(newName);
                EpEditor.audioExec(epAudio, outPath, createEditorListener(outPath));
            }
        });
    }

    @Override
    public TextView getAudioNameView() {
        return mDataBinding.playerLayout.tvAudioName;
    }

    @Override
    public TextView getDurationView() {
        return mDataBinding.playerLayout.tvDuration;
    }

    @Override
    public ImageView getPlayAnimView() {
        return mDataBinding.playerLayout.ivPlayAnim;
    }

    @Override
    public ImageView getPlayPauseView() {
        return mDataBinding.playerLayout.ivPlayPause;
    }

    @Override
    public SeekBar getPlayTimeSeekBar() {
        return mDataBinding.playerLayout.sbPlayTime;
    }

    @Override
    public TextView getPlayTimeView() {
        return mDataBinding.playerLayout.tvPlayTime;
    }
}
