package app.capture;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.valtaza.screenshot.PqMode;
import com.valtaza.screenshot.RecordState;
import com.valtaza.screenshot.ResolutionMode;
import com.valtaza.screenshot.ScreenAction;
import com.valtaza.screenshot.ScreenRecordService;
import com.valtaza.screenshot.SettingManager;

import hytg.rkal.ayer.R;

import java.io.IOException;

import stark.common.basic.floating.IFloatView;
import stark.common.basic.utils.AssertUtil;
import stark.common.basic.utils.FileUtil;

import util.RecordCommandHelper;

/**
 * Base service that turns "cmd" intent extras into recording actions on the shared RecordManager.
 * The recording state lives in that manager, not in the service.
 */
public abstract class AbstractRecordService extends BaseService {

    public RecordManager recordManager;
    public IFloatView floatView;

    /**
     * The action travels as a Serializable extra under "cmd", the same key onStartCommand reads
     * back.
     */
    public static void sendCommand(Class<? extends AbstractRecordService> clazz, ScreenAction action) {
        Context ctx = Utils.getApp();
        Intent intent = new Intent(ctx, clazz);
        intent.putExtra("cmd", action);
        ctx.startService(intent);
    }

    /**
     * Give each action its own requestCode. Extras do not count when PendingIntents are matched,
     * so a shared code with FLAG_UPDATE_CURRENT would overwrite the earlier action.
     */
    public PendingIntent getCommandPendingIntent(ScreenAction action, int requestCode) {
        Intent intent = new Intent(this, getClass());
        intent.putExtra("cmd", action);
        // Android 12 and later require every PendingIntent to declare mutability. Older levels
        // take FLAG_UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getService(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        return PendingIntent.getService(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without "cmd", falls through to the base class handling.
        if (intent != null && intent.hasExtra("cmd")) {
            ScreenAction action = (ScreenAction) intent.getSerializableExtra("cmd");
            if (action != null) {
                switch (action) {
                    case REC_SHOW_HIDE: // 显示悬浮窗
                        if (floatView == null) {
                            // This cast requires the running instance to be a ScreenRecordService.
                            floatView = new ScreenRecFloatView((ScreenRecordService) this);
                        }
                        if (floatView != null) {
                            floatView.show();
                        }
                        break;
                    case REC_HIDE: // 隐藏悬浮窗
                        hideFloatView();
                        break;
                    case REC_START: {
                        RecordManager manager = recordManager;
                        MediaProjection mediaProjection = manager.mediaProjection;
                        // Without a projection, permission is requested instead.
                        // ProjectionResultHandler re-sends REC_START once it is granted.
                        if (mediaProjection != null) {
                            // 已有投影的共享权限，直接开始录制
                            AssertUtil.assertForNull(mediaProjection, "You have to call initMediaProjection method first");

                            // 1. 停止上一次的录制，从头录制
                            manager.stopRecording();

                            // 2. 根据设置确定录制参数
                            manager.muteAudio = SettingManager.getRecMute();
                            // These 720x1280 defaults apply to HD, and to CUSTOM when the
                            // resolution mode is none of the three listed.
                            int shortSide = 720;
                            int longSide = 1280;
                            PqMode pqMode = SettingManager.getPqMode();
                            switch (pqMode) {
                                case SD:
                                    longSide = 720;
                                    shortSide = 480;
                                    // 1024 * 1024 * 2 = 2,097,152 bits per second.
                                    manager.bitrate = 1024 * 1024 * 2;
                                    manager.frameRate = 20;
                                    break;
                                case HD:
                                    manager.bitrate = 1024 * 1024 * 2;
                                    manager.frameRate = 30;
                                    break;
                                case FHD:
                                    // 1024 * 1024 * 4 = 4,194,304 bits per second.
                                    manager.bitrate = 1024 * 1024 * 4;
                                    manager.frameRate = 30;
                                    longSide = 1920;
                                    shortSide = 1080;
                                    break;
                                case CUSTOM:
                                    ResolutionMode resolutionMode = SettingManager.getResolutionMode();
                                    if (resolutionMode == ResolutionMode.RES_480P) {
                                        longSide = 720;
                                        shortSide = 480;
                                    } else if (resolutionMode == ResolutionMode.RES_1080P) {
                                        longSide = 1920;
                                        shortSide = 1080;
                                    } else if (resolutionMode == ResolutionMode.RES_2K) {
                                        longSide = 2048;
                                        shortSide = 1152;
                                    }
                                    // In CUSTOM mode, bitrate and frame rate come straight from
                                    // settings and are not range-checked here.
                                    manager.bitrate = SettingManager.getBitrate();
                                    manager.frameRate = SettingManager.getFrameRate();
                                    break;
                            }

                            // Orientation only swaps the sides. FHD gives 1920x1080 in landscape
                            // and 1080x1920 in portrait.
                            boolean landscape = SettingManager.getIsLandscape();
                            if (landscape) {
                                manager.videoWidth = longSide;
                                manager.videoHeight = shortSide;
                            } else {
                                manager.videoWidth = shortSide;
                                manager.videoHeight = longSide;
                            }

                            // 3. 初始化录制引擎
                            MediaRecorder newRecorder = new MediaRecorder();
                            manager.recorder = newRecorder;
                            // MediaRecorder needs its sources set before setOutputFormat and its
                            // encoders after it. When muted, both the audio source and the audio
                            // encoder are skipped, so the file has no audio track.
                            if (!manager.muteAudio) {
                                newRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                            }
                            newRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
                            newRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                            // The millisecond timestamp keeps file names distinct between starts.
                            String fileName = Utils.getApp().getString(R.string.rec_screen) + "_" + System.currentTimeMillis() + ".mp4";
                            manager.outputPath = FileUtil.generateFilePathByName("/work/screenRec", fileName);
                            newRecorder.setOutputFile(manager.outputPath);
                            if (!manager.muteAudio) {
                                newRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                            }
                            newRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                            newRecorder.setVideoSize(manager.videoWidth, manager.videoHeight);
                            newRecorder.setVideoEncodingBitRate(manager.bitrate);
                            newRecorder.setVideoFrameRate(manager.frameRate);
                            // On a prepare failure the recorder is released and cleared. Later
                            // pause and resume commands then see a null recorder and do nothing.
                            boolean prepareSuccess = true;
                            try {
                                newRecorder.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                prepareSuccess = false;
                            }
                            if (!prepareSuccess) {
                                newRecorder.release();
                                manager.recorder = null;
                                ToastUtils.showShort(R.string.can_not_rec_screen_tip);
                            } else {
                                // 4. 创建录制用的虚拟屏幕
                                if (manager.virtualDisplay == null) {
                                    // The recorder's input surface exists only after prepare().
                                    // The display uses the same size as the encoder.
                                    int densityDpi = Utils.getApp().getResources().getDisplayMetrics().densityDpi;
                                    manager.virtualDisplay = manager.mediaProjection.createVirtualDisplay(
                                            "screen-mirror",
                                            manager.videoWidth,
                                            manager.videoHeight,
                                            densityDpi,
                                            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                                            manager.recorder.getSurface(),
                                            null,
                                            null
                                    );
                                }

                                // 5. 开始录制
                                manager.recorder.start();
                                manager.state = RecordState.RECORDING;
                                manager.notifyState(RecordState.RECORDING);
                                // Elapsed time is accumulatedMillis plus the time since
                                // segmentStartMillis. A new start resets both.
                                manager.accumulatedMillis = 0L;
                                manager.segmentStartMillis = System.currentTimeMillis();
                            }
                        } else {
                            // 向用户发起投影权限申请
                            ProjectionPermissions.requestRecordPermission(new ProjectionResultHandler(this));
                        }
                        // This runs on every path, including the permission request and a failed
                        // prepare.
                        RecordCommandHelper.afterCommand(false);
                        break;
                    }
                    case REC_PAUSE: {
                        RecordManager manager = recordManager;
                        // MediaRecorder pause and resume exist only from API 24 (N). Below that,
                        // the command is ignored.
                        if (manager.recorder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (manager.state == RecordState.RECORDING) {
                                // Closes the current segment. For example, 3000 ms already
                                // accumulated plus a segment begun 2000 ms ago gives 5000 ms.
                                manager.accumulatedMillis += (System.currentTimeMillis() - manager.segmentStartMillis);
                                // Listeners hear only a real RECORDING to PAUSE transition. A
                                // repeated pause does not notify them again.
                                manager.notifyState(RecordState.PAUSE);
                            }
                            manager.recorder.pause();
                            manager.state = RecordState.PAUSE;
                        }
                        RecordCommandHelper.afterCommand(false);
                        break;
                    }
                    case REC_RESUME: {
                        RecordManager manager = recordManager;
                        if (manager.recorder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (manager.state == RecordState.PAUSE) {
                                // Opens a new segment. Time accumulated before the pause is kept
                                // as it is.
                                manager.segmentStartMillis = System.currentTimeMillis();
                                manager.notifyState(RecordState.RECORDING);
                            }
                            manager.recorder.resume();
                            manager.state = RecordState.RECORDING;
                        }
                        RecordCommandHelper.afterCommand(false);
                        break;
                    }
                    case REC_STOP: {
                        RecordManager manager = recordManager;
                        RecordState state = manager.state;
                        // 录制时长不足5秒时不允许停止
                        boolean longEnough;
                        // When idle, stopping always proceeds.
                        if (state == RecordState.IDLE) {
                            longEnough = true;
                        } else if (state == RecordState.RECORDING) {
                            // For example, 2000 ms accumulated plus 3500 ms since the last resume
                            // is 5500 ms, which reaches the 5000 ms minimum.
                            longEnough = System.currentTimeMillis() + manager.accumulatedMillis - manager.segmentStartMillis >= 5000L;
                        } else {
                            // While paused, only closed segments count toward the minimum.
                            longEnough = manager.accumulatedMillis >= 5000L;
                        }
                        if (longEnough) {
                            recordManager.stopRecording();
                        } else {
                            // The 5 passed to the message must match the 5000 ms threshold above.
                            ToastUtils.showShort(getString(R.string.less_than_min_rec_duration_tip, 5L));
                        }
                        RecordCommandHelper.afterCommand(false);
                        break;
                    }
                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started service only; binding is not supported.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Caches the shared singleton that every command handler works on.
        recordManager = RecordManager.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RecordManager manager = recordManager;
        // Recording stops before the projection that feeds it is stopped.
        manager.stopRecording();
        MediaProjection mediaProjection = manager.mediaProjection;
        if (mediaProjection != null) {
            mediaProjection.stop();
            manager.mediaProjection = null;
        }
        manager.listeners.clear();
        // Clears the listeners and the static reference, so this run's manager is no longer
        // reachable through RecordManager.instance.
        RecordManager.instance = null;
        recordManager = null;
        hideFloatView();
    }

    /**
     * floatView is created only by REC_SHOW_HIDE, so it may still be null here.
     */
    public void hideFloatView() {
        if (floatView != null) {
            floatView.hide();
        }
    }
}
