/*
 * Runs the screenshot feature as a foreground service with a floating button drawn over other
 * apps. BaseService's start handling first stores the MediaProjection in RecordManager. This
 * service then shows the button, and each single tap either starts a ShotHelper capture on that
 * projection or stops the current one, with setCapturing swapping the button icon. The
 * notification's stop action broadcasts ACTION_STOP to ScreenShotReceiver. onDestroy hides the
 * button, unregisters the receiver, and stops and clears the shared projection, so a later capture
 * needs a new projection.
 */
package com.valtaza.screenshot;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.media.projection.MediaProjection;
import android.os.IBinder;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ThreadUtils;

import app.capture.BaseService;
import app.capture.GestureTouchListener;
import app.capture.RecordManager;
import app.capture.ScreenShotReceiver;
import app.capture.ServiceCallbackImpl;

import hytg.rkal.ayer.R;

import shot.ShotHelper;

import stark.common.basic.floating.BaseFloatView;

/**
 * 截屏服务：前台服务，显示截屏浮动按钮，点一下截取屏幕。
 */
public class ScreenShotService extends BaseService {

    public static final String ACTION_STOP = "com.valtaza.screenshot.ACTION_STOP";

    /**
     * True from the tap that starts a capture until the next tap; onShotClick reads it to choose
     * between stopping and starting.
     */
    public boolean capturing;
    public ShotHelper shotHelper;
    public ScreenShotReceiver receiver;
    public ImageView shotButton;
    /**
     * createContentView assigns shotButton, so that field stays null until the base class builds
     * the content view.
     */
    public BaseFloatView floatView = new BaseFloatView() {
        @NonNull
        @Override
        public WindowManager.LayoutParams createLayoutParams() {
            // A square window of sst_float_rec_size pixels. TYPE_APPLICATION_OVERLAY needs the
            // overlay permission, and FLAG_NOT_FOCUSABLE keeps key input going to the app
            // underneath.
            int size = mContext.getResources().getDimensionPixelSize(R.dimen.sst_float_rec_size);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(size, size,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            // Anchors the button to the middle of the screen's end edge.
            layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            return layoutParams;
        }

        @NonNull
        @Override
        public View createContentView() {
            shotButton = new ImageView(mContext);
            shotButton.setImageResource(ScreenShotEntry.sConfig.getStartIcon());
            GestureDetector detector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Returning true on down is needed for the detector to report the single tap
                    // up that follows.
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    onShotClick();
                    return true;
                }
            });
            shotButton.setOnTouchListener(new GestureTouchListener(detector));
            return shotButton;
        }
    };

    /**
     * 设置截屏中状态，delayMillis 后按钮换成对应图标（截屏中为停止图标）。
     */
    public static void setCapturing(ScreenShotService service, boolean capturing, long delayMillis) {
        // The flag changes at once, but the icon change is posted to the main handler after
        // delayMillis, so the icon update runs on the main thread whichever thread calls this.
        service.capturing = capturing;
        ThreadUtils.getMainHandler().postDelayed(() -> {
            if (service.shotButton != null) {
                // The lambda uses the captured capturing argument, not the field, so each post
                // sets the icon that belonged to its own call.
                service.shotButton.setImageResource(capturing ? ScreenShotEntry.sConfig.getStopIcon() : ScreenShotEntry.sConfig.getStartIcon());
            }
        }, delayMillis);
    }

    public void onShotClick() {
        // A tap during a capture acts as stop: the helper is released and the start icon is
        // restored at once.
        if (capturing) {
            stopCapture();
            setCapturing(this, false, 0L);
            return;
        }
        setCapturing(this, true, 0L);
        // Each capture gets a fresh helper, built on the projection that RecordManager holds at
        // the moment of the tap.
        shotHelper = new ShotHelper(this, RecordManager.getInstance().mediaProjection, new ServiceCallbackImpl(this));
        shotHelper.startCapture();
    }

    public void stopCapture() {
        // The null check lets stopCapture run from both a tap and onDestroy; a repeated call does
        // nothing.
        if (shotHelper != null) {
            shotHelper.stopCapture();
            shotHelper = null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new ScreenShotReceiver(this);
        // The receiver is registered here and unregistered in onDestroy, so it lives as long as
        // the service does.
        registerReceiver(receiver, new IntentFilter(ACTION_STOP));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The base call must run first: it enters the foreground and stores the projection that
        // this method then reads.
        super.onStartCommand(intent, flags, startId);
        MediaProjection projection = RecordManager.getInstance().mediaProjection;
        // When no projection is stored, no button is shown.
        if (projection != null) {
            floatView.show();
            // 系统停止投影时结束服务（onDestroy 收起按钮），下次截屏重新请求授权
            projection.registerCallback(new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    stopSelf();
                }
            }, null);
        }
        return START_NOT_STICKY;
    }

    /**
     * 通知加一个"停止"按钮：截屏中则停止截屏，否则结束服务。
     */
    @Override
    public void buildNotification(NotificationCompat.Builder builder) {
        super.buildNotification(builder);
        // setPackage makes the broadcast explicit to this app's package.
        Intent stop = new Intent(ACTION_STOP).setPackage(getPackageName());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending broadcast; icon 0 gives the
        // action no icon.
        builder.addAction(0, getString(R.string.stop), PendingIntent.getBroadcast(this, 0, stop, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopCapture();
        floatView.hide();
        unregisterReceiver(receiver);
        // Stopping the projection and then clearing the field leaves RecordManager without a
        // projection, so the next capture must get a new one.
        MediaProjection projection = RecordManager.getInstance().mediaProjection;
        if (projection != null) {
            projection.stop();
            RecordManager.getInstance().mediaProjection = null;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A start-only service; it returns no binder.
        return null;
    }
}
