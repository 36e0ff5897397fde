/*
 * Handles the outcome of a runtime permission request. A grant opens TransitionActivity with the
 * listener, and a denial that can still be asked again reports onResult(false, null, null). A
 * permanent denial is left to the base callback.
 */
package app.capture;

import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.valtaza.screenshot.activity.TransitionActivity;

import stark.common.basic.utils.StkPermissionHelper;

public class ProjectionPermissionCallback extends StkPermissionHelper.ACallback {

    public final ProjectionResultListener listener;

    public ProjectionPermissionCallback(ProjectionResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGranted() {
        // Draw-over-other-apps permission is only requested from API 23 (M) up; below that the
        // activity starts at once, otherwise it waits for the overlay result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            TransitionActivity.start(Utils.getApp(), listener);
        } else {
            PermissionUtils.requestDrawOverlays(new ProjectionRequestCallback(listener));
        }
    }

    @Override
    public void onDenied(boolean foreverDenied) {
        if (foreverDenied) {
            super.onDenied(foreverDenied);
        } else {
            if (listener != null) {
                listener.onResult(false, null, null);
            }
        }
    }
}
