/*
 * Applies a successful conversion on the UI thread: it resets the recording controls, closes the
 * dialog and opens the result screen for the converted file.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import hytg.rkal.ayer.R;

public class ConvertSuccessRunnable implements Runnable {
    public final AudioRecordConvertListener listener;
    public ConvertSuccessRunnable(AudioRecordConvertListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        listener.activity.mDataBinding.startImage.setVisibility(View.VISIBLE);
        listener.activity.mDataBinding.recordingLayout.setVisibility(View.GONE);
        ToastUtils.showShort(R.string.convert_success);
        listener.activity.dismissDialog();
        // The path is handed over through a static field, so it must be set before the result
        // activity starts.
        AudioRecordResultActivity.audioRecordResultPath = listener.path;
        listener.activity.startActivity(AudioRecordResultActivity.class);
    }
}
