/*
 * Records raw PCM audio from AudioRecord into a file on a background thread, steered by a shared
 * state of IDLE, REC or PAUSE. A caller builds a RecParam and passes it to start on the single
 * instance. The worker then reads buffers until the state returns to IDLE, writing them only in
 * REC. pause, resume and stop run on the caller's thread and change the state the worker polls.
 * Elapsed time is a stored total plus the open segment, and state changes reach an optional
 * listener on the main thread.
 */
package com.valtaza.media.recorder;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;

import java.io.FileOutputStream;

import stark.common.basic.utils.IOUtil;

@Keep
public class RawAudioRecorder {

    /**
     * Written by caller and worker threads and polled by the worker loop, so it is volatile for
     * cross-thread visibility.
     */
    private volatile RecorderState mState = RecorderState.IDLE;
    private String mRecFilePath;
    private long mStartRecTime;
    /**
     * Milliseconds recorded before the current REC segment; reset on each start.
     */
    private long mRecDuration = 0;
    /**
     * True while a worker thread exists; start does nothing until the worker clears it at the end
     * of its run.
     */
    private volatile boolean isWorking = false;
    /**
     * Bound to the main looper so listener callbacks run on the main thread, whichever thread
     * changed the state.
     */
    private Handler mHandler;
    private StateListener stateListener;
    private static RawAudioRecorder sInstance;

    private RawAudioRecorder() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Creates the single instance lazily; synchronized so two first calls cannot create two
     * instances.
     */
    public static synchronized RawAudioRecorder getInstance() {
        if (sInstance == null) {
            sInstance = new RawAudioRecorder();
        }
        return sInstance;
    }

    //only for pcm format
    @Keep
    public static class RecParam {
        public int audioSource;
        public int sampleRateInHz;
        public int channelConfig;
        public int audioFormat;
        public int bufferSizeInBytes;
        public long recDuration; //if <=0，record until you invoke stop(). else record given recDuration(ms).
        public String recFilePath;

        public RecParam(int audioSource, int sampleRateInHz, int channelConfig, int audioFormat, int bufferSizeInBytes, long recDuration, String recFilePath) {
            this.audioSource = audioSource;
            this.sampleRateInHz = sampleRateInHz;
            this.channelConfig = channelConfig;
            this.audioFormat = audioFormat;
            this.bufferSizeInBytes = bufferSizeInBytes;
            this.recDuration = recDuration;
            this.recFilePath = recFilePath;
        }

        //only for pcm format
        @Keep
        public static class Builder {
            public int audioSource;
            public int sampleRateInHz;
            public int channelConfig;
            public int audioFormat;
            public long recDuration = 0;
            public String recFilePath;

            public Builder audioSource(int audioSource) {
                this.audioSource = audioSource;
                return this;
            }

            public Builder sampleRateInHz(int sampleRateInHz) {
                this.sampleRateInHz = sampleRateInHz;
                return this;
            }

            public Builder channelConfig(int channelConfig) {
                this.channelConfig = channelConfig;
                return this;
            }

            public Builder audioFormat(int audioFormat) {
                this.audioFormat = audioFormat;
                return this;
            }

            public Builder recDuration(long recDuration) {
                this.recDuration = recDuration;
                return this;
            }

            public Builder recFilePath(String recFilePath) {
                this.recFilePath = recFilePath;
                return this;
            }

            public RecParam build() {
                // getMinBufferSize returns a negative error code for an unsupported rate, channel
                // and format combination. A value of 0 or below therefore rejects the parameters
                // before any recording starts.
                int bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
                if (bufferSizeInBytes <= 0) {
                    throw new RuntimeException("build: this device do not support sampleRateInHz:" + sampleRateInHz +
                            ", channelConfig:" + channelConfig + ", audioFormat:" + audioFormat);
                }
                // Rejects both a null and an empty path.
                if (TextUtils.isEmpty(recFilePath)) {
                    throw new RuntimeException("build: you have to call recFilePath(String recFilePath) to set the recFilePath.");
                }
                return new RecParam(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes, recDuration, recFilePath);
            }
        }
    }

    public enum RecorderState {
        IDLE,   //空闲状态
        REC,    //录制
        PAUSE   //暂停
    }

    public interface StateListener {

        void onStateChange(@NonNull RecorderState old, @NonNull RecorderState cur);
    }

    /**
     * Sets the state at once on the calling thread but defers the listener call, so getState may
     * already report a later state when the callback runs. Equal states do nothing.
     */
    private void onStateChanged(RecorderState old, RecorderState cur) {
        if (cur != old) {
            mState = cur;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (stateListener != null) {
                        stateListener.onStateChange(old, cur);
                    }
                }
            });
        }
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void start(@NonNull RecParam recParam) {

        // Only one recording runs at a time; a start while the worker is alive is ignored, not
        // queued.
        if (isWorking) {
            return;
        }

        isWorking = true;
        // Clears the total from the previous session; the worker sets the start time later.
        mRecDuration = 0;

        new Thread(new Runnable() {
            @Override
            public void run() {
                int audioSource = recParam.audioSource;
                int sampleRateInHz = recParam.sampleRateInHz;
                int channelConfig = recParam.channelConfig;
                int audioFormat = recParam.audioFormat;
                int bufferSizeInBytes = recParam.bufferSizeInBytes;
                long recDuration = recParam.recDuration;
                // The path is set on the worker thread, so getRecFilePath may still return the
                // previous path just after start returns.
                mRecFilePath = recParam.recFilePath;

                FileUtils.createOrExistsDir(FileUtils.getDirName(mRecFilePath));

                AudioRecord audioRecord = null;
                FileOutputStream fos = null;
                try {
                    // Opening the stream this way truncates any existing file at the path.
                    fos = new FileOutputStream(mRecFilePath);
                    byte[] dataArray = new byte[bufferSizeInBytes];
                    audioRecord = new AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes);
                    audioRecord.startRecording();

                    // The start time is taken before the state turns to REC, so getRecDuration
                    // never adds a segment with a stale start time.
                    mStartRecTime = System.currentTimeMillis();
                    onStateChanged(mState, RecorderState.REC);

                    // Reads continue while paused so the device buffer keeps draining, but those
                    // bytes are dropped. The loop ends once stop sets IDLE and the current read
                    // returns.
                    while (mState != RecorderState.IDLE) {
                        int length = audioRecord.read(dataArray, 0, bufferSizeInBytes);
                        if (mState == RecorderState.REC) {
                            fos.write(dataArray, 0, length);
                            // Auto-stop example: with recDuration 5000 and 3000 ms stored before a
                            // pause, 2000 ms after resume gives 3000 + 2000 = 5000. That breaks
                            // the loop and stores 5000 as the total.
                            if (recDuration > 0) {
                                long duration = mRecDuration + (System.currentTimeMillis() - mStartRecTime);
                                if (duration >= recDuration) {
                                    mRecDuration = duration;
                                    break;
                                }
                            }
                        }
                    }
                    fos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    IOUtil.close(fos);
                    if (audioRecord != null) {
                        // stop is called only on an initialized recorder, since it throws
                        // otherwise. release runs in every case to free the device.
                        if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                            audioRecord.stop();
                        }
                        audioRecord.release();
                    }
                }
                // Returns to IDLE after an auto-stop or an error. If stop already set IDLE, the
                // states match and no second callback is posted.
                onStateChanged(mState, RecorderState.IDLE);
                // Cleared only after cleanup and the final state change, so a new start cannot
                // open the device while this run still holds it.
                isWorking = false;
            }
        }).start();
    }

    /**
     * Stored total, plus the open segment only while in REC. For example, 3000 stored and 1200 ms
     * into a resumed segment gives 4200.
     */
    public long getRecDuration() {
        long duration = mRecDuration;
        if (mState == RecorderState.REC) {
            duration += System.currentTimeMillis() - mStartRecTime;
        }
        return duration;
    }

    public void resume() {
        if (mState == RecorderState.PAUSE) {
            // Restarting the clock here keeps the paused interval out of the total.
            mStartRecTime = System.currentTimeMillis();
            onStateChanged(mState, RecorderState.REC);
        }
    }

    public void pause() {
        if (mState == RecorderState.REC) {
            // Folds the open segment into the total before the state changes, because
            // getRecDuration stops adding it once the state leaves REC.
            mRecDuration += (System.currentTimeMillis() - mStartRecTime);
            onStateChanged(mState, RecorderState.PAUSE);
        }
    }

    public void stop() {
        if (mState == RecorderState.IDLE) {
            return;
        }
        // From PAUSE the segment was already folded in by pause, so only REC adds time here.
        if (mState == RecorderState.REC) {
            mRecDuration += (System.currentTimeMillis() - mStartRecTime);
        }
        // Setting IDLE is what ends the worker loop; the device is stopped and released later on
        // the worker thread.
        onStateChanged(mState, RecorderState.IDLE);
    }

    public String getRecFilePath() {
        return mRecFilePath;
    }

    public RecorderState getState() {
        return mState;
    }
}
