/*
 * Handles taps on the recording float window, choosing its behaviour by the type given at
 * construction. Type 0 starts recording through ScreenShotEntry when RecordManager is idle and
 * otherwise sends REC_STOP; any other type collapses the view and opens the launcher.
 */
package app.capture;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.valtaza.screenshot.RecordState;
import com.valtaza.screenshot.ScreenAction;
import com.valtaza.screenshot.ScreenShotEntry;

/**
 * 录制浮窗点击：0 开始/停止录制，1 回到主页。
 */
public class RecFloatClickListener implements View.OnClickListener {

    public final RecordFloatView floatView;
    public final int type;

    public RecFloatClickListener(RecordFloatView floatView, int type) {
        this.floatView = floatView;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            // RECORDING and PAUSE both take the else branch, so a paused recording is stopped, not
            // resumed.
            if (RecordManager.getInstance().state == RecordState.IDLE) {
                ScreenShotEntry.screenRecStartRecord(floatView.service.getClass());
            } else {
                AbstractRecordService.sendCommand(floatView.service.getClass(), ScreenAction.REC_STOP);
            }
        } else {
            floatView.setExpanded(false);
            ActivityUtils.startLauncherActivity();
        }
    }
}
