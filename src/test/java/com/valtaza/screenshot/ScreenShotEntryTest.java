package com.valtaza.screenshot;

import static flc.ast.AppTestUtil.assertText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.Image;
import android.media.MediaRecorder;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.os.Binder;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;
import com.valtaza.screenshot.activity.DefShowRetActivity;
import com.valtaza.screenshot.activity.TransitionActivity;

import flc.ast.AppTestUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import app.capture.RecordManager;
import hytg.rkal.ayer.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ScreenShotEntryTest.ShadowScreenFrame.class)
public class ScreenShotEntryTest {
    private Application app;
    private final Map<String, ServiceController<?>> services = new HashMap<>();
    /** The system's end of the last granted projection. */
    private IMediaProjectionCallback system;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // The manager is a static singleton, so it is cleared to keep one test's state from
        // leaking into the next.
        RecordManager.instance = null;
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // The float window and the toasts are added as overlay windows, which needs this
        // permission.
        ShadowSettings.setCanDrawOverlays(true);
    }

    @Test
    public void screenshotShowsTheShotAndReportsItsPath() {
        String[] reported = new String[1];
        ScreenShotEntry.start(null, path -> reported[0] = path);
        answerConsent(true);
        ScreenShotService service = (ScreenShotService) services.get(ScreenShotService.class.getName()).get();
        tap(overlays().get(0));
        // Posting a frame on the reader's surface is what makes the capture produce an image.
        Surface screen = service.shotHelper.imageReader.getSurface();
        Canvas frame = screen.lockCanvas(null);
        frame.drawColor(Color.BLUE);
        screen.unlockCanvasAndPost(frame);
        ShadowLooper.idleMainLooper();

        DefShowRetActivity ret = startedActivity(DefShowRetActivity.class);
        assertTrue(new File(reported[0]).isFile());
        // The shown bitmap must have been decoded from the same path that was reported to the
        // callback.
        assertEquals(reported[0], shadowOf(((BitmapDrawable) ret.mDataBinding.ivRet.getDrawable()).getBitmap()).getCreatedFromPath());
        app.sendBroadcast(new Intent(ScreenShotService.ACTION_STOP).setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void recordingStartsPausesResumesAndStopsWithTheFloatFollowing() {
        ScreenShotEntry.screenRecShowFloatOrNot(ScreenRecordService.class, true);
        runServices();
        View window = overlays().get(0);
        assertText("录制", window.findViewById(R.id.tv_start_stop));
        ScreenShotEntry.screenRecStartRecord(ScreenRecordService.class);
        answerConsent(true);
        RecordManager manager = RecordManager.getInstance();
        assertEquals(RecordState.RECORDING, manager.state);
        assertText("停止", window.findViewById(R.id.tv_start_stop));
        assertEquals(manager.outputPath, shadowOf(manager.recorder).getOutputPath());
        assertTrue(manager.outputPath.startsWith(app.getExternalFilesDir(null) + "/work/screenRec/录屏_"));

        ScreenShotEntry.screenRecExcCmd(ScreenRecordService.class, ScreenAction.REC_PAUSE);
        runServices();
        assertEquals(RecordState.PAUSE, manager.state);
        assertText("继续", window.findViewById(R.id.tv_pause_resume));
        ScreenShotEntry.screenRecExcCmd(ScreenRecordService.class, ScreenAction.REC_RESUME);
        runServices();
        assertEquals(RecordState.RECORDING, manager.state);
        ScreenShotEntry.screenRecExcCmd(ScreenRecordService.class, ScreenAction.REC_STOP);
        runServices();
        assertToast("录制时长不能少于5秒");
        assertEquals(RecordState.RECORDING, manager.state);
        // Moving the segment start back by exactly 5000 ms meets the minimum recording length
        // without waiting in real time.
        manager.segmentStartMillis -= 5000; // five seconds recorded
        ScreenShotEntry.screenRecExcCmd(ScreenRecordService.class, ScreenAction.REC_STOP);
        runServices();
        assertEquals(RecordState.IDLE, manager.state);
        assertNull(manager.recorder);
        assertText("录制", window.findViewById(R.id.tv_start_stop));

        ScreenShotEntry.screenRecShowFloatOrNot(ScreenRecordService.class, false);
        runServices();
        assertFalse(overlays().contains(window));
    }

    @Test
    public void aProjectionTheSystemStoppedEndsTheCaptureAndIsAskedForAgain() throws Exception {
        ScreenShotEntry.start(null, null);
        answerConsent(true);
        ScreenShotService shot = (ScreenShotService) services.get(ScreenShotService.class.getName()).get();
        ScreenShotEntry.screenRecStartRecord(ScreenRecordService.class);
        runServices();
        RecordManager manager = RecordManager.getInstance();
        assertEquals(RecordState.RECORDING, manager.state);
        // The system ends the projection. The recording and the screenshot service must both stop,
        // and the next start must ask for consent again.
        system.onStop();
        ShadowLooper.idleMainLooper();
        assertEquals(RecordState.IDLE, manager.state);
        assertTrue(shadowOf(shot).isStoppedBySelf());
        ScreenShotEntry.screenRecStartRecord(ScreenRecordService.class);
        answerConsent(true);
        assertEquals(RecordState.RECORDING, manager.state);
    }

    @Test
    public void floatControlsSendTheCommandsAndFoldBack() {
        ScreenShotEntry.screenRecShowFloatOrNot(ScreenRecordService.class, true);
        runServices();
        View window = overlays().get(0);
        window.findViewById(R.id.tv_start_stop).performClick();
        answerConsent(true);
        RecordManager manager = RecordManager.getInstance();
        assertEquals(RecordState.RECORDING, manager.state);
        tap(window.findViewById(R.id.container_rec_float_time));
        assertEquals(View.VISIBLE, window.findViewById(R.id.container_rec_ctrl).getVisibility());
        window.findViewById(R.id.tv_pause_resume).performClick();
        runServices();
        assertEquals(RecordState.PAUSE, manager.state);
        assertEquals(View.GONE, window.findViewById(R.id.container_rec_ctrl).getVisibility());
        window.findViewById(R.id.tv_pause_resume).performClick();
        runServices();
        assertEquals(RecordState.RECORDING, manager.state);
        manager.segmentStartMillis -= 5000;
        window.findViewById(R.id.tv_start_stop).performClick();
        runServices();
        assertEquals(RecordState.IDLE, manager.state);
        window.findViewById(R.id.tv_main_page).performClick();
        assertEquals(flc.ast.HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        window.findViewById(R.id.tv_hide_float).performClick();
        runServices();
        assertFalse(overlays().contains(window));
    }

    @Test
    public void recordingSizeAndQualityFollowTheSettings() {
        ScreenShotEntry.screenRecExcCmd(ScreenRecordService.class, ScreenAction.REC_START);
        answerConsent(true);
        // Default settings give 720×1280, 2,097,152 bps, 30 fps and audio from the microphone.
        assertRecording(720, 1280, 1024 * 1024 * 2, 30, true);
        settings().putString("pq_mode", PqMode.SD.name()).commit();
        assertRecording(480, 720, 1024 * 1024 * 2, 20, true);
        settings().putString("pq_mode", PqMode.FHD.name()).putBoolean("is_landscape", true).commit();
        // Landscape swaps width and height, giving 1920×1080 for FHD.
        assertRecording(1920, 1080, 1024 * 1024 * 4, 30, true);
        settings().putString("pq_mode", PqMode.CUSTOM.name()).putString("resolution_mode", ResolutionMode.RES_2K.name())
                .putInt("bitrate", 8_000_000).putInt("frame_rate", 60).putBoolean("rec_mute", true).commit();
        // Custom mode takes bitrate and frame rate from the settings as given, and rec_mute drops
        // the microphone source.
        assertRecording(2048, 1152, 8_000_000, 60, false);
    }

    /** An encoder that refuses the recording settings; a recorder that never started can't pause. */
    @Implements(MediaRecorder.class)
    public static class ShadowRefusingRecorder {
        @Implementation
        protected void prepare() throws IOException {
            throw new IOException("unsupported video size");
        }

        /**
         * A recorder that never prepared has nothing to pause, so a pause request must leave the
         * state IDLE.
         */
        @Implementation
        protected void pause() {
            throw new IllegalStateException("pause called in an invalid state");
        }
    }

    @Test
    @Config(shadows = ShadowRefusingRecorder.class)
    public void aRecorderThatFailsToPrepareIsDroppedAndPauseLeavesTheStateIdle() {
        ScreenShotEntry.screenRecStartRecord(ScreenRecordService.class);
        answerConsent(true);
        assertToast("无法录屏，请稍后再试");
        RecordManager manager = RecordManager.getInstance();
        assertNull(manager.recorder);
        ScreenShotEntry.screenRecExcCmd(ScreenRecordService.class, ScreenAction.REC_PAUSE);
        runServices();
        assertEquals(RecordState.IDLE, manager.state);
    }

    @Test
    public void deniedConsentGivesTheToastAndStartsNothing() {
        ScreenShotEntry.start();
        answerConsent(false);
        assertToast("权限未授予");
        // A denied consent must not start any service at all.
        assertNull(shadowOf(app).getNextStartedService());
    }

    /**
     * The five values are joined into one string so a failed assertion shows all of them together.
     */
    private void assertRecording(int width, int height, int bitrate, int frameRate, boolean withSound) {
        ScreenShotEntry.screenRecExcCmd(ScreenRecordService.class, ScreenAction.REC_START);
        runServices();
        RecordManager manager = RecordManager.getInstance();
        assertEquals(RecordState.RECORDING, manager.state);
        assertEquals(width + "x" + height + " " + bitrate + " " + frameRate + " " + withSound,
                shadowOf(manager.recorder).getVideoWidth() + "x" + shadowOf(manager.recorder).getVideoHeight() + " "
                        + shadowOf(manager.recorder).getVideoEncodingBitRate() + " " + shadowOf(manager.recorder).getVideoFrameRate()
                        + " " + (shadowOf(manager.recorder).getAudioSource() == MediaRecorder.AudioSource.MIC));
    }

    /** Plays the system's capture-consent dialog that TransitionActivity opens, then runs what follows. */
    private void answerConsent(boolean granted) {
        TransitionActivity transition = startedActivity(TransitionActivity.class);
        Intent ask = shadowOf(transition).getNextStartedActivityForResult().intent;
        Bundle token = new Bundle();
        token.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", projectionToken());
        shadowOf(transition).receiveResult(ask, granted ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                granted ? new Intent().putExtras(token) : null);
        // After the consent result, the follow-up work waits delayTimeAfterGetScreenRecPer. Idling
        // past that delay and then running the requested service starts is done twice, so a start
        // queued from within the first round also gets its delay and runs before the caller
        // asserts.
        ShadowLooper.idleMainLooper(ScreenShotEntry.delayTimeAfterGetScreenRecPer, java.util.concurrent.TimeUnit.MILLISECONDS);
        runServices();
        ShadowLooper.idleMainLooper(ScreenShotEntry.delayTimeAfterGetScreenRecPer, java.util.concurrent.TimeUnit.MILLISECONDS);
        runServices();
    }

    /** The system side of a granted projection: a token whose calls all succeed. */
    private Binder projectionToken() {
        Binder token = new Binder();
        // Returning the token from asBinder keeps the proxy and the binder paired. The start call
        // hands over the callback, which is kept in system so a test can end the projection later.
        // Every other call reports success: true for booleans, 0 for ints and null otherwise.
        token.attachInterface((IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> method.getName().equals("asBinder") ? token
                        : method.getName().equals("start") ? system = (IMediaProjectionCallback) args[0]
                        : method.getReturnType() == boolean.class ? (Object) true : method.getReturnType() == int.class ? 0 : null),
                IMediaProjection.class.getName());
        return token;
    }

    /** Runs the service starts the app asked for, in order, as the system would. */
    @SuppressWarnings("unchecked")
    private void runServices() {
        ShadowLooper.idleMainLooper();
        // The main looper is idled after each start, so services started from inside
        // onStartCommand join the queue and run in request order.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ShadowLooper.idleMainLooper()) {
            String name = intent.getComponent().getClassName();
            // A controller is created once per service class. Later intents reuse it, so onCreate
            // runs only once, as it does for a running service.
            if (!services.containsKey(name)) {
                try {
                    services.put(name, Robolectric.buildService((Class<Service>) Class.forName(name), intent).create());
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
            // Each start is delivered with flags 0 and start id 1.
            services.get(name).withIntent(intent).startCommand(0, 1);
        }
    }

    private <T extends Activity> T startedActivity(Class<T> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through resume, so its start-up work has run before it is
        // returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private List<View> overlays() {
        List<View> views = new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews());
        // Only overlay windows are kept, so activity windows never count as the float or as a
        // toast.
        views.removeIf(view -> ((WindowManager.LayoutParams) view.getLayoutParams()).type != WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        return views;
    }

    /** A toast is an overlay window too when drawing overlays is granted (blankj ToastUtils). */
    private void assertToast(String text) {
        // This holds only while drawing overlays is granted in setUp.
        assertTrue(text, overlays().stream().anyMatch(view -> AppTestUtil.findText(view, text) != null));
    }

    /** The recording settings SettingManager reads. */
    private SharedPreferences.Editor settings() {
        return app.getSharedPreferences("screen_rec_setting", Context.MODE_PRIVATE).edit();
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // The touch lands at 5,5, inside the view, and up follows down after 50 ms, so it counts
        // as a tap rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The host's screen frames carry no pixels: a frame read back gives one blank RGBA plane of its size. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class ShadowScreenFrame extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject
        private Image frame;

        @Implementation
        protected Object nativeCreatePlanes(int numPlanes, int format, long usage) throws ReflectiveOperationException {
            // The plane constructor is not public, so it is found by its parameter count of four.
            // If no such constructor exists, findFirst().get() throws instead of returning a
            // plane.
            Constructor<?> plane = Arrays.stream(Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane")
                    .getDeclaredConstructors()).filter(c -> c.getParameterCount() == 4).findFirst().get();
            plane.setAccessible(true);
            Object planes = Array.newInstance(plane.getDeclaringClass(), 1);
            // Builds the single plane with a pixel stride of 4 bytes and a row stride of width × 4
            // bytes, backed by a direct buffer of width × height × 4 bytes. For example, a
            // 720×1280 frame gives a row stride of 2880 and a buffer of 3,686,400 zeroed bytes.
            Array.set(planes, 0, plane.newInstance(frame, frame.getWidth() * 4, 4, ByteBuffer.allocateDirect(frame.getWidth() * frame.getHeight() * 4)));
            return planes;
        }
    }
}
