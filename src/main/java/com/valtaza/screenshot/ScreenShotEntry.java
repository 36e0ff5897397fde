/*
 * Serves as the static entry point for screen capture. start stores the chosen config and result
 * callback in static fields, then requests storage permission through StkPermissionHelper with a
 * ProjectionPermissionCallback wrapping a listener. The default listener starts ScreenShotService
 * with the returned code and data. The screen-record helpers send ScreenAction commands to a given
 * AbstractRecordService subclass, first requesting overlay or projection permission when needed.
 * CustomConfig holds the result activity, icons and UI style, and a shared default instance is set
 * up when the class loads.
 */
package com.valtaza.screenshot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.capture.AbstractRecordService;
import app.capture.BaseService;
import app.capture.ProjectionPermissionCallback;
import app.capture.ProjectionPermissions;
import app.capture.ProjectionResultListener;
import app.capture.RecordManager;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.valtaza.screenshot.activity.BaseShowRetActivity;
import com.valtaza.screenshot.activity.DefShowRetActivity;

import hytg.rkal.ayer.R;

import com.blankj.utilcode.util.ThreadUtils;

import stark.common.basic.utils.ResUtil;
import stark.common.basic.utils.StkPermissionHelper;

@Keep
public class ScreenShotEntry {

    /**
     * Config of the most recent start call; set to sDefConfig when that call passed null.
     */
    public static CustomConfig sConfig;
    public static Class<? extends Activity> sNotifyEnterActivityClass;
    /**
     * Overwritten on every start call, including with null.
     */
    public static ResultCallback sRetCallback;

    public interface ResultCallback {
        /**
         * 结果回调
         */
        void onResult(String filePath);
    }

    public static void start() {
        start(sDefConfig, null);
    }

    public static void start(@Nullable CustomConfig config, @Nullable ResultCallback callback) {
        // On denial the listener only shows a toast. On grant it hands the result code and data to
        // ScreenShotService as intent extras.
        start(config, callback, (granted, code, data) -> {
            if (!granted) {
                ToastUtils.showShort(R.string.permission_no_granted);
                return;
            }
            Context context = Utils.getApp();
            Intent intent = new Intent(context, ScreenShotService.class);
            intent.putExtra("code", (int) code); // key = "code", value = code --> intent
            intent.putExtra("data", data); // key = "data", value = data --> intent
            context.startService(intent);
        });
    }

    public static void start(@Nullable CustomConfig config, @Nullable ResultCallback callback, @NonNull ProjectionResultListener listener) {
        // Config and callback are stored before the permission request is made, so they are set
        // before any result arrives.
        sConfig = config != null ? config : sDefConfig;
        sRetCallback = callback;
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(ResUtil.getStr(R.string.req_storage_float_desc))
                .callback(new ProjectionPermissionCallback(listener)).request();
    }

    /**
     * 屏幕录制功能是否显示浮窗。
     *
     * @param actionClass    AbstractRecordService子类的Class
     * @param showOrRemovePW true: 显示浮窗， false: 移除浮窗
     */
    public static void screenRecShowFloatOrNot(final Class<? extends AbstractRecordService> actionClass, final boolean showOrRemovePW) {
        // Overlay permission is requested at runtime only from Android M on; older versions send
        // the command directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    // true sends REC_SHOW_HIDE and false sends REC_HIDE.
                    AbstractRecordService.sendCommand(actionClass, showOrRemovePW ? ScreenAction.REC_SHOW_HIDE : ScreenAction.REC_HIDE);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort(R.string.permission_no_granted);
                }
            });
        } else {
            AbstractRecordService.sendCommand(actionClass, showOrRemovePW ? ScreenAction.REC_SHOW_HIDE : ScreenAction.REC_HIDE);
        }
    }

    /**
     * 开始录屏：已获取录屏权限时直接发送指令START_REC给服务端，否则先请求录屏权限。
     *
     * @param actionClass AbstractRecordService子类的Class
     */
    public static void screenRecStartRecord(final Class<? extends AbstractRecordService> actionClass) {
        // A non-null projection in RecordManager is taken to mean permission was already granted,
        // so no new request is made.
        boolean isMediaProGranted = RecordManager.getInstance().mediaProjection != null;
        if (isMediaProGranted) {
            AbstractRecordService.sendCommand(actionClass, ScreenAction.REC_START);
        } else {
            ProjectionPermissions.requestRecordPermission(new ProjectionResultListener() {
                @Override
                public void onResult(boolean isGranted, @Nullable Integer resultCode, @Nullable Intent resultData) {
                    if (isGranted) {
                        // The granted result is saved for the service class first. REC_START
                        // follows on the main thread after delayTimeAfterGetScreenRecPer
                        // milliseconds.
                        BaseService.saveProjectionResult(actionClass, resultCode, resultData);
                        ThreadUtils.getMainHandler().postDelayed(() -> AbstractRecordService.sendCommand(actionClass, ScreenAction.REC_START), delayTimeAfterGetScreenRecPer);
                    } else {
                        ToastUtils.showShort(R.string.permission_no_granted);
                    }
                }
            });
        }
    }

    /**
     * Delay in milliseconds between saving a granted projection result and sending REC_START; 500
     * by default, and public so callers can change it.
     */
    public static long delayTimeAfterGetScreenRecPer = 500;

    /**
     * 录屏控制指令
     *
     * @param actionClass AbstractRecordService子类的Class
     * @param action      指令
     */
    public static void screenRecExcCmd(Class<? extends AbstractRecordService> actionClass, ScreenAction action) {
        // REC_SHOW_HIDE and REC_START go through the permission-checking helpers. Every other
        // action, REC_HIDE included, goes straight to the service.
        switch (action) {
            case REC_SHOW_HIDE: {
                screenRecShowFloatOrNot(actionClass, true);
            }
            break;
            case REC_START: {
                screenRecStartRecord(actionClass);
            }
            break;
            default: {
                AbstractRecordService.sendCommand(actionClass, action);
            }
            break;
        }
    }

    /**
     * Shared default used when start receives null. It is static and mutable, so changes to it
     * affect later calls.
     */
    public static CustomConfig sDefConfig = new CustomConfig();

    @Keep
    public enum UiStyle {
        STYLE_1,
        STYLE_2
    }

    @Keep
    public static class CustomConfig {

        private Class<? extends BaseShowRetActivity> showRetActivity = DefShowRetActivity.class;

        @DrawableRes
        private int startIcon = R.drawable.ic_sst_start;
        @DrawableRes
        private int stopIcon = R.drawable.ic_sst_stop;
        private UiStyle uiStyle = UiStyle.STYLE_1;

        public Class<? extends BaseShowRetActivity> getShowRetActivity() {
            return showRetActivity;
        }

        /**
         * 设置显示结果的Activity类。
         */
        public CustomConfig showRetActivity(Class<? extends BaseShowRetActivity> showRetActivity) {
            // A null class is ignored and the current one kept, so this setter never leaves the
            // result activity null.
            if (showRetActivity != null) {
                this.showRetActivity = showRetActivity;
            }
            return this;
        }

        public int getStartIcon() {
            return startIcon;
        }

        /**
         * 设置开始图标。
         */
        public CustomConfig startIcon(@DrawableRes int startIcon) {
            this.startIcon = startIcon;
            return this;
        }

        public int getStopIcon() {
            return stopIcon;
        }

        /**
         * 设置停止图标。
         */
        public CustomConfig stopIcon(@DrawableRes int stopIcon) {
            this.stopIcon = stopIcon;
            return this;
        }

        public UiStyle getUiStyle() {
            return uiStyle;
        }

        /**
         * 设置界面样式。
         */
        public CustomConfig uiStyle(@NonNull UiStyle uiStyle) {
            this.uiStyle = uiStyle;
            return this;
        }
    }

    static {
        // Relies on sDefConfig already being initialized above, since static initializers run in
        // textual order. It sets the default result activity and both icons on the shared config.
        sDefConfig
                .showRetActivity(DefShowRetActivity.class)
                .startIcon(R.drawable.ic_sst_start)
                .stopIcon(R.drawable.ic_sst_stop);
    }
}
