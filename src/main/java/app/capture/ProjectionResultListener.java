package app.capture;

import android.content.Intent;

import androidx.annotation.Nullable;

public interface ProjectionResultListener {
    /**
     * 得到失败/成功结果
     *
     * @param success    是否成功
     * @param resultCode 成功结果码
     * @param resultData 成功数据
     */
    void onResult(boolean success, @Nullable Integer resultCode, @Nullable Intent resultData);
}
