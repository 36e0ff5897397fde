package app.capture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.valtaza.screenshot.ScreenShotService;

public final class GestureTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector detector) {
        gestureDetector = detector;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        GestureDetector detector = this.gestureDetector;
        String action = ScreenShotService.ACTION_STOP;
        return detector.onTouchEvent(motionEvent);
    }
}
