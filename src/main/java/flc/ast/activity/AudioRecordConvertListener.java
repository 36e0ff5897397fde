/*
 * Receives the outcome of an audio conversion for the recording screen, tied to the converted
 * file's output path.
 */
package flc.ast.activity;

import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.ToastUtils;

import hytg.rkal.ayer.R;

import com.blankj.utilcode.util.FileUtils;

public class AudioRecordConvertListener implements OnEditorListener {
    
    public final AudioRecordActivity activity;
    public final String path;

    public AudioRecordConvertListener(AudioRecordActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onSuccess() {
        // Posting to the root view runs the success UI work on the main thread, inside
        // ConvertSuccessRunnable.
        activity.mDataBinding.getRoot().post(new ConvertSuccessRunnable(this));
    }

    @Override
    public void onFailure() {
        activity.dismissDialog();
        // On failure, the output file at path is deleted before the error toast.
        FileUtils.delete(path);
        ToastUtils.showShort(R.string.convert_fail);
    }

    @Override
    public void onProgress(float v) {

    }
}
