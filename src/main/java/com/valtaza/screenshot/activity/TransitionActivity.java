/*
 * Asks the system for screen-capture consent from a bare activity and hands the outcome to a
 * listener. start() stores the listener in a static field and launches the activity. At creation
 * the activity opens the system consent dialog; when the result arrives, it passes it on and
 * finishes.
 */
package com.valtaza.screenshot.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import app.capture.ProjectionResultListener;

/**
 * 透明中转页：向系统申请屏幕投影（截屏/录屏）授权，把结果交给监听。
 */
public class TransitionActivity extends Activity {

    /**
     * Holds only one pending listener, so a second start() before the result comes back replaces
     * the first.
     */
    private static ProjectionResultListener sListener;

    public static void start(Context context, ProjectionResultListener listener) {
        sListener = listener;
        Intent intent = new Intent(context, TransitionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        startActivityForResult(manager.createScreenCaptureIntent(), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ProjectionResultListener listener = sListener;
        // Cleared before the callback, so each listener is used at most once and the static field
        // no longer refers to it.
        sListener = null;
        if (listener != null) {
            // Counts as granted only for RESULT_OK with non-null data; a cancelled dialog comes
            // back as not granted.
            boolean granted = resultCode == RESULT_OK && data != null;
            listener.onResult(granted, resultCode, data);
        }
        finish();
    }
}
