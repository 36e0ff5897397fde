package app.capture;

import com.valtaza.screenshot.ScreenShotService;

import shot.ShotHelper;

public class ServiceCallbackImpl implements ShotHelper.Callback {

    public final ScreenShotService service;

    public ServiceCallbackImpl(ScreenShotService service) {
        this.service = service;
    }

}
