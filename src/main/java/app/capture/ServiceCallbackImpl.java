/*
 * Handles screenshot results for the screenshot service. Success and failure both first stop
 * capture and clear the capturing flag. Success then opens the configured result activity with the
 * image path, and failure shows a toast.
 */
package app.capture;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.screenshot.ScreenShotEntry;
import com.valtaza.screenshot.ScreenShotService;
import com.valtaza.screenshot.activity.BaseShowRetActivity;

import hytg.rkal.ayer.R;

import shot.ShotHelper;

public class ServiceCallbackImpl implements ShotHelper.Callback {

    public final ScreenShotService service;

    public ServiceCallbackImpl(ScreenShotService service) {
        this.service = service;
    }

    @Override
    public void onShotSuccess(String path) {
        service.stopCapture();
        ScreenShotService.setCapturing(service, false, 0L);
        BaseShowRetActivity.start(service, ScreenShotEntry.sConfig.getShowRetActivity(), path);
        // The global result callback is optional; when it is null, only the result activity
        // receives the path.
        if (ScreenShotEntry.sRetCallback != null) {
            ScreenShotEntry.sRetCallback.onResult(path);
        }
    }

    @Override
    public void onShotFail() {
        service.stopCapture();
        ScreenShotService.setCapturing(service, false, 0L);
        ToastUtils.showShort(R.string.shot_fail);
    }
}
