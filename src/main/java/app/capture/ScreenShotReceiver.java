/*
 * On the service's stop action it ends an ongoing capture and clears the capturing flag, or stops
 * the service when nothing is being captured. Other actions are ignored.
 */
package app.capture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valtaza.screenshot.ScreenShotService;

public class ScreenShotReceiver extends BroadcastReceiver {

    public final ScreenShotService service;

    public ScreenShotReceiver(ScreenShotService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Comparing from the constant side lets a null action fall through.
        if (ScreenShotService.ACTION_STOP.equals(action)) {
            if (service.capturing) {
                service.stopCapture();
                ScreenShotService.setCapturing(service, false, 0L);
            } else {
                service.stopSelf();
            }
        }
    }
}
