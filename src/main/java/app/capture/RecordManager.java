/*
 * Holds screen-recording state shared through one lazily created instance: the MediaRecorder,
 * MediaProjection and VirtualDisplay in use, output path and size, encoding settings, and
 * listeners told of state changes. Elapsed time is a running total plus the start of the current
 * segment, and it grows only while state is RECORDING. stopRecording releases the recorder and
 * display, adds the open segment to the total, and notifies listeners of IDLE.
 */
package app.capture;

import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;

import com.blankj.utilcode.util.Utils;
import com.valtaza.screenshot.RecordState;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.DensityUtil;

/**
 * 录制管理器，保存录制状态、录制参数与录制监听
 */
public class RecordManager {

    /**
     * region Singleton
     */

    public static RecordManager instance;

    public RecordManager() {
        DensityUtil.getWith(Utils.getApp());
        DensityUtil.getHeight(Utils.getApp());
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized RecordManager getInstance() {
        if (instance == null) {
            instance = new RecordManager();
        }
        return instance;
    }

    /**
     * endregion
     */

    /**
     * region Recorder（录制资源）
     */

    public MediaRecorder recorder;
    public MediaProjection mediaProjection;
    public VirtualDisplay virtualDisplay;
    public String outputPath;
    public int videoWidth;
    public int videoHeight;

    /**
     * endregion
     */

    /**
     * region Record gap（录制间隔）
     */

    public long accumulatedMillis;
    /**
     * Wall-clock start of the segment now being recorded; it is read only while state is
     * RECORDING.
     */
    public long segmentStartMillis;

    /**
     * endregion
     */

    /**
     * region Record listener（录制监听）
     */

    public List<RecordStateListener> listeners = new ArrayList<>();

    public void addListener(RecordStateListener listener) {
        synchronized (listeners) {
            // Duplicates by equals are ignored, so a listener added twice is still notified once
            // per change.
            if (listeners.contains(listener)) {
                return;
            }
            listeners.add(listener);
        }
    }

    public long getElapsedMillis() {
        // For example, 5000 ms accumulated plus a segment started 2000 ms ago while RECORDING
        // gives 7000; in any other state the result is 5000.
        long all = accumulatedMillis;
        if (state == RecordState.RECORDING) {
            all += (System.currentTimeMillis() - segmentStartMillis);
        }
        return all;
    }

    public interface RecordStateListener {
        void onStateChanged(RecordState state);
    }

    public final void notifyState(RecordState state) {
        // Listeners run while the list is locked and iterated, so one that adds a listener from
        // onStateChanged changes the list during the loop and triggers
        // ConcurrentModificationException.
        synchronized (listeners) {
            for (RecordStateListener listener : listeners) {
                listener.onStateChanged(state);
            }
        }
    }

    /**
     * endregion
     */

    /**
     * region Config（屏幕录制参数配置）
     */

    public RecordState state = RecordState.IDLE;
    public int bitrate = 1024 * 1024 * 4; // 比特率
    public int frameRate = 30; // 帧率
    public boolean muteAudio = false; // 是否静音

    /**
     * endregion
     */

    /**
     * 停止录制
     */
    public void stopRecording() {
        if (recorder != null) {
            // MediaRecorder.stop can throw a RuntimeException, for example when stopped right
            // after start; catching it lets release still run.
            try {
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }

        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }

        // 录制中则累计本段时长
        if (state == RecordState.RECORDING) {
            accumulatedMillis += (System.currentTimeMillis() - segmentStartMillis);
        }
        // Listeners hear IDLE only on a real change of state, so calling stop twice notifies once.
        if (state != RecordState.IDLE) {
            notifyState(RecordState.IDLE);
        }
        state = RecordState.IDLE;
    }

}
