/*
 * Requests the RECORD_AUDIO permission with a description shown to the user. A grant goes straight
 * to TransitionActivity with the given listener, with no overlay request as in the projection
 * callback path.
 */
package app.capture;

import android.Manifest;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.valtaza.screenshot.activity.TransitionActivity;

import hytg.rkal.ayer.R;

import stark.common.basic.utils.ResUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class ProjectionPermissions {

    public static void requestRecordPermission(ProjectionResultListener listener) {
        StkPermissionHelper.permission(Manifest.permission.RECORD_AUDIO)
                .reqPermissionDesc(ResUtil.getStr(R.string.req_audio_screenrec_per_desc))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // The application context is used, so no activity reference has to be
                        // passed in or kept.
                        Context ctx = Utils.getApp();
                        TransitionActivity.start(ctx, listener);
                    }

                    @Override
                    public void onDenied(boolean foreverDenied) {
                        // A denial that can still be asked again reports failure to the listener,
                        // which may be null, while a permanent denial is left to the base
                        // callback.
                        if (foreverDenied) {
                            super.onDenied(foreverDenied);
                        } else {
                            if (listener != null) {
                                listener.onResult(false, null, null);
                            }
                        }
                    }
                }).request();
    }
}
