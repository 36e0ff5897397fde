package app.capture;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.screenshot.ScreenAction;
import com.valtaza.screenshot.ScreenShotEntry;

import hytg.rkal.ayer.R;

import com.blankj.utilcode.util.ThreadUtils;

public class ProjectionResultHandler implements ProjectionResultListener {

    public final AbstractRecordService service;

    public ProjectionResultHandler(AbstractRecordService service) {
        this.service = service;
    }

    @Override
    public void onResult(boolean success, @Nullable Integer resultCode, @Nullable Intent resultData) {
        // On grant, the projection result is saved first. REC_START is then re-sent after a delay,
        // so the start path finds a projection. A denial only shows a toast.
        if (success) {
            BaseService.saveProjectionResult(service.getClass(), resultCode, resultData);
            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AbstractRecordService.sendCommand(service.getClass(), ScreenAction.REC_START);
                }
            }, ScreenShotEntry.delayTimeAfterGetScreenRecPer);
        } else {
            ToastUtils.showShort(R.string.permission_no_granted);
        }
    }
}
