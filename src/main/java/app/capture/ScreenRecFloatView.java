/*
 * A recording floating window that adds nothing to RecordFloatView and only passes the service on.
 */
package app.capture;

import androidx.annotation.NonNull;

/**
 * 屏幕录制悬浮窗
 */
public class ScreenRecFloatView extends RecordFloatView {
    /**
     * region Wrap
     */

    public ScreenRecFloatView(@NonNull AbstractRecordService service) {
        super(service);
    }

    /**
     * endregion
     */
}
