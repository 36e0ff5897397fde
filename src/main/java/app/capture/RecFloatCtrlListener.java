/*
 * Handles the recording float window's control taps by sending commands to the float view's
 * service class. Type 0 pauses a running recording or resumes a paused one; any other type sends
 * REC_HIDE.
 */
package app.capture;

import android.view.View;

import com.valtaza.screenshot.RecordState;
import com.valtaza.screenshot.ScreenAction;

/**
 * 录制浮窗控制：0 暂停/继续录制，1 隐藏浮窗。
 */
public class RecFloatCtrlListener implements View.OnClickListener {

    public final RecordFloatView floatView;
    public final int type;

    public RecFloatCtrlListener(RecordFloatView floatView, int type) {
        this.floatView = floatView;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        Class<? extends AbstractRecordService> clazz = floatView.service.getClass();
        if (type == 0) {
            RecordState state = RecordManager.getInstance().state;
            if (state == RecordState.RECORDING) {
                AbstractRecordService.sendCommand(clazz, ScreenAction.REC_PAUSE);
            } else if (state == RecordState.PAUSE) {
                AbstractRecordService.sendCommand(clazz, ScreenAction.REC_RESUME);
            }
        } else {
            AbstractRecordService.sendCommand(clazz, ScreenAction.REC_HIDE);
        }
    }
}
