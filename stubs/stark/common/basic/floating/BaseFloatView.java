// Stand-in for the app maker's stark framework (not available): a view shown over other apps through the
// WindowManager; subclasses give its content and layout params.
package stark.common.basic.floating;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

public abstract class BaseFloatView implements IFloatView {
    protected Context mContext = Utils.getApp();
    protected WindowManager mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    protected View mContentView;
    protected WindowManager.LayoutParams mLayoutParams;

    @NonNull
    public abstract WindowManager.LayoutParams createLayoutParams();

    @NonNull
    public abstract View createContentView();

    @Override
    public void show() {
        if (mContentView == null) {
            mContentView = createContentView();
            mLayoutParams = createLayoutParams();
        }
        if (mContentView.getParent() == null) {
            mWindowManager.addView(mContentView, mLayoutParams);
        }
    }

    @Override
    public void hide() {
        if (mContentView != null && mContentView.getParent() != null) {
            mWindowManager.removeView(mContentView);
        }
    }

    public void updateViewLayoutParams() {
        mWindowManager.updateViewLayout(mContentView, mLayoutParams);
    }
}
