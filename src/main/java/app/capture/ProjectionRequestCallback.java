/*
 * Receives the draw-overlays permission result: a grant opens TransitionActivity with the
 * listener, and a denial reports onResult(false, null, null) when a listener is set.
 */
package app.capture;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.valtaza.screenshot.activity.TransitionActivity;

public class ProjectionRequestCallback implements PermissionUtils.SimpleCallback {

    public final ProjectionResultListener listener;

    public ProjectionRequestCallback(ProjectionResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGranted() {
        TransitionActivity.start(Utils.getApp(), listener);
    }

    @Override
    public void onDenied() {
        if (listener != null) {
            listener.onResult(false, null, null);
        }
    }
}
