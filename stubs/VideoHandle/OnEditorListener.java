// Stand-in for VideoHandle.OnEditorListener (the epMedia FFmpeg editor's callback).
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
