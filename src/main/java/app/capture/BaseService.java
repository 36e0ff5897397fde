/*
 * Turns a user-granted screen-capture consent into a live MediaProjection inside a foreground
 * service. A caller passes the consent result to saveProjectionResult, which starts the chosen
 * subclass with the code and data as extras. onStartCommand then promotes the service to the
 * foreground, asks MediaProjectionManager for the projection and stores it on the RecordManager
 * singleton, where other capture code reads it. When the projection stops, any recording is
 * stopped and that shared field is cleared. Subclasses may extend buildNotification to add actions
 * to the shared notification.
 */
package app.capture;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.Utils;
import com.valtaza.screenshot.ScreenShotEntry;

import hytg.rkal.ayer.R;

/**
 * 截屏/录屏服务基类：拿到投影授权结果后成为前台服务（mediaProjection 类型）并取得屏幕投影。
 */
public abstract class BaseService extends Service {

    /**
     * 把用户同意的投影授权结果交给服务，服务据此取得投影（存于 RecordManager）。
     */
    public static void saveProjectionResult(Class<? extends BaseService> clazz, Integer resultCode, Intent resultData) {
        Context ctx = Utils.getApp();
        Intent intent = new Intent(ctx, clazz);
        // resultCode is unboxed here, so a null Integer throws NullPointerException before the
        // service is started.
        intent.putExtra("code", (int) resultCode);
        intent.putExtra("data", resultData);
        ctx.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any start without the data extra leaves the projection and the foreground state
        // untouched.
        if (intent != null && intent.hasExtra("data")) {
            Notification notification = createNotification();
            // The service enters the foreground before getMediaProjection is called; from Q the
            // typed overload declares the media-projection service type, while older versions take
            // only the id and the notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
            } else {
                startForeground(1, notification);
            }
            MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
            // A missing code defaults to 0; a null result, such as for a code that is not
            // RESULT_OK, is still stored below and replaces any earlier projection.
            MediaProjection projection = manager.getMediaProjection(intent.getIntExtra("code", 0), intent.getParcelableExtra("data"));
            RecordManager.getInstance().mediaProjection = projection;
            if (projection != null) {
                // 系统停止投影时结束录制
                projection.registerCallback(new MediaProjection.Callback() {
                    @Override
                    public void onStop() {
                        RecordManager.getInstance().stopRecording();
                        RecordManager.getInstance().mediaProjection = null;
                    }
                }, null);
            }
        }
        // Not sticky, so the system does not recreate the service with a null intent after killing
        // it.
        return START_NOT_STICKY;
    }

    public Notification createNotification() {
        // The builder callback lets subclass overrides of buildNotification shape the
        // default-channel notification.
        return NotificationUtils.getNotification(NotificationUtils.ChannelConfig.DEFAULT_CHANNEL_CONFIG, this::buildNotification);
    }

    /**
     * 前台通知：点击进入 ScreenShotEntry.sNotifyEnterActivityClass。
     */
    public void buildNotification(NotificationCompat.Builder builder) {
        builder.setSmallIcon(R.drawable.ic_sst_start).setContentTitle(getString(R.string.screen_capture_running));
        // Without a configured entry activity, the notification has no tap action.
        if (ScreenShotEntry.sNotifyEnterActivityClass != null) {
            Intent intent = new Intent(this, ScreenShotEntry.sNotifyEnterActivityClass);
            // Request code 0 with FLAG_UPDATE_CURRENT makes a later notification update this
            // intent's extras; FLAG_IMMUTABLE is required from Android 12.
            builder.setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
    }
}
