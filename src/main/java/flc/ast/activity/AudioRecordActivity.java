/*
 * Records microphone audio into a work folder while showing a running timer, then converts the
 * result to WAV once recording ends. The screen shares one lazily created AudioRecorder with other
 * code and registers a state listener on it. Starting a recording notifies that listener with
 * RECORDING, which posts a half-second timer task; any later state stops the timer, and a state
 * other than PAUSE also triggers conversion of the recorder's savePath. Stopping is refused until
 * at least five seconds have been recorded, and closing the screen deletes the audio work folder
 * and stops the recorder.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.media.MediaRecorder;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import recording.AudioRecorder;
import recording.AudioRecorderBase;
import recording.RecordStateListener;

import com.valtaza.media.recorder.RecordPhase;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityAudioRecordBinding;

import hytg.rkal.ayer.R;

import com.blankj.utilcode.util.FileUtils;
import util.StoragePaths;

import java.io.IOException;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class AudioRecordActivity extends BaseAc<ActivityAudioRecordBinding> {

    private Handler mHandler;
    private AudioRecorder mAudioRecorder;
    
    @Override
    public int onCreate() {
        return R.layout.activity_audio_record;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mHandler = new Handler();
        // shared recorder instance, created on first use
        AudioRecorder recorder;
        // Lazy creation is locked on the class so that two callers cannot each build a recorder
        // and overwrite the shared instance.
        synchronized (AudioRecorder.class) {
            if (AudioRecorder.instance == null) {
                AudioRecorder.instance = new AudioRecorder();
            }
            recorder = AudioRecorder.instance;
        }
        mAudioRecorder = recorder;
        // The contains check keeps the listener from being added twice, which would post the timer
        // twice and convert the same file twice.
        synchronized (recorder.listeners) {
            if (!recorder.listeners.contains(mStateListener)) {
                recorder.listeners.add(mStateListener);
            }
        }
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.startImage.setOnClickListener(this);
        mDataBinding.stopImage.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivAudioRecordBack) {
            finish();
        } else if (id == R.id.ivAudioRecordStart) {
            if (FastClickUtil.isFastClick()) return;
            // Recording only starts inside onGranted, after the audio-record permission has been
            // granted.
            StkPermissionHelper.permission("stark.permission.ACCESS_ALL_MEDIA", "android.permission.RECORD_AUDIO").reqPermissionDesc(getString(R.string.get_permission_tips5)).callback(new StkPermissionHelper.ACallback(){
                @Override
                public void onGranted() {
                    mDataBinding.startImage.setVisibility(View.GONE);
                    mDataBinding.recordingLayout.setVisibility(View.VISIBLE);
                    AudioRecorder recorder = mAudioRecorder;
                    // Any earlier session is stopped first, so the new MediaRecorder replaces an
                    // idle recorder rather than one still holding the microphone.
                    recorder.stopRecord();
                    MediaRecorder mediaRecorder = new MediaRecorder();
                    recorder.mediaRecorder = mediaRecorder;
                    // Without a custom config, the recorder falls back to its default config.
                    if (recorder.config == null) {
                        recorder.config = recorder.defaultConfig;
                    }
                    // MediaRecorder requires the audio source to be set before the output format,
                    // and the encoder and sampling rate to be set after it.
                    mediaRecorder.setAudioSource(recorder.config.audioSource);
                    mediaRecorder.setOutputFormat(recorder.config.outputFormat);
                    mediaRecorder.setAudioEncoder(recorder.config.audioEncoder);
                    mediaRecorder.setAudioSamplingRate(recorder.config.samplingRate);
                    String suffix = recorder.config.suffix;
                    // The suffix is given a leading dot only when it lacks one: "m4a" becomes
                    // ".m4a", ".m4a" is unchanged, and an empty or null suffix is passed through
                    // as is.
                    String ext = !TextUtils.isEmpty(suffix) && !suffix.startsWith(".") ? "." + suffix : suffix;
                    String fileName = Utils.getApp().getString(R.string.mr_rec_audio) + "_" + System.currentTimeMillis() + ext;
                    // The output path is also stored as savePath, which the state listener later
                    // hands to the WAV conversion.
                    mediaRecorder.setOutputFile(recorder.savePath = FileUtil.generateFilePathByName("/work/rec", fileName));
                    boolean prepared = false;
                    try {
                        mediaRecorder.prepare();
                        prepared = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                        mediaRecorder.release();
                        recorder.mediaRecorder = null;
                    }
                    if (!prepared) {
                        ToastUtils.showShort(R.string.mr_rec_init_fail);
                        mDataBinding.startImage.setVisibility(View.VISIBLE);
                        mDataBinding.recordingLayout.setVisibility(View.GONE);
                    } else {
                        recorder.mediaRecorder.start();
                        // Setting the phase to RECORDING and notifying listeners makes the state
                        // listener post the timer task.
                        recorder.notifyStateChanged(recorder.phase = RecordPhase.RECORDING);
                        // recordedTime holds time already banked, and startTime marks when the
                        // current live stretch began.
                        recorder.recordedTime = 0L;
                        recorder.startTime = System.currentTimeMillis();
                    }
                }
            }).request();
        } else if (id == R.id.ivAudioRecordStop) {
            // stopping is only allowed after at least 5 seconds of recording
            AudioRecorderBase recorder = mAudioRecorder;
            RecordPhase phase = recorder.phase;
            boolean canStop = true;
            if (phase != RecordPhase.IDLE) {
                if (phase == RecordPhase.RECORDING) {
                    // Elapsed time is the banked time plus the live stretch; for example, with 0
                    // ms banked and a start 3000 ms ago, the total is 3000 ms, which is under
                    // 5000, so stopping is refused. An IDLE recorder can always be stopped.
                    if (System.currentTimeMillis() + recorder.recordedTime - recorder.startTime < 5000L) {
                        canStop = false;
                    }
                } else if (recorder.recordedTime < 5000L) {
                    canStop = false;
                }
            }
            if (canStop) {
                mAudioRecorder.stopRecord();
            } else {
                ToastUtils.showShort(getString(R.string.recorde_voice_tips1) + "5" + getString(R.string.recorde_voice_tips2));
            }
        }
    }

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            AudioRecorderBase recorder = mAudioRecorder;
            long recordedTime = recorder.recordedTime;
            // The display adds the live stretch only while recording, so a paused recording shows
            // a fixed value.
            long ms = recorder.phase == RecordPhase.RECORDING
                    ? recordedTime + (System.currentTimeMillis() - recorder.startTime) : recordedTime;
            mDataBinding.timeText.setText(TimeUtil.getHHmmss(ms));
            // The task reposts itself every 500 ms until the state listener or onDestroy removes
            // it.
            mHandler.postDelayed(this, 500);
        }
    };

    private final RecordStateListener mStateListener = new RecordStateListener() {
        @Override
        public void onStateChanged(RecordPhase phase) {
            if (phase == RecordPhase.RECORDING) {
                mHandler.post(mTaskUpdateTime);
            } else if (phase == RecordPhase.PAUSE) {
                mHandler.removeCallbacks(mTaskUpdateTime);
            } else {
                mHandler.removeCallbacks(mTaskUpdateTime);
                convert2Wav(mAudioRecorder.savePath);
            }
        }
    };

    private void convert2Wav(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        String suffix = FileUtils.getFileExtension(path);
        // A file that is already WAV is left alone, and no dialog or conversion is started.
        if (suffix.equalsIgnoreCase("wav")) {
            return;
        }
        // The target keeps the source's base name with the WAV suffix: "rec_123.m4a" becomes
        // "rec_123" plus that suffix in the audio work folder.
        String tarPath = WorkPathUtil.generateAudioFilePathByName(FileUtils.getFileNameNoExtension(path) + AudioFormat.WAV.getSuffix());
        showDialog(getString(R.string.ae_convert_wav_fmt_tip));
        // The dialog stays up until the conversion listener, which is given the target path,
        // handles the result.
        EpEditor.audioFormatConvert(path, tarPath, new AudioRecordConvertListener(this, tarPath));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FileUtils.delete(StoragePaths.getRootPath() + "/work/audio");
        // The listener is removed before stopRecord, so any state change that stop reports is not
        // delivered to this closing screen and cannot start a conversion.
        mAudioRecorder.listeners.remove(mStateListener);
        // a recording still running ends with the screen
        mAudioRecorder.stopRecord();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }
}
