package app.capture;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.screenshot.ScreenAction;
import com.valtaza.screenshot.ScreenShotEntry;

import hytg.rkal.ayer.R;

import util.HandlerHolder;

public class ProjectionResultHandler implements ProjectionResultListener {

    public final AbstractRecordService service;

    public ProjectionResultHandler(AbstractRecordService service) {
        this.service = service;
    }

    @Override
    public void onResult(boolean success, @Nullable Integer resultCode, @Nullable Intent resultData) {
        if (success) {
            BaseService.handleProjectionResult(service.getClass(), resultCode, resultData);
            HandlerHolder.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    service.sendCommand(service.getClass(), ScreenAction.REC_START);
                }
            }, ScreenShotEntry.delayTimeAfterGetScreenRecPer);
        } else {
            ToastUtils.b(R.string.permission_no_granted);
        }
    }
}
