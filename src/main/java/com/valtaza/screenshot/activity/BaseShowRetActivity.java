/*
 * Base for the screenshot result screens. start() launches a subclass with the screenshot path in
 * the retPath extra. onCreate reads that path into mRetPath before it inflates the subclass's
 * layout and calls initView.
 */
package com.valtaza.screenshot.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 截屏结果页基类：取得截图路径 mRetPath 后显示。
 */
public abstract class BaseShowRetActivity<DB extends ViewDataBinding> extends AppCompatActivity {

    public DB mDataBinding;
    public String mRetPath;

    public static void start(Context context, Class<? extends BaseShowRetActivity> clazz, String retPath) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("retPath", retPath);
        // NEW_TASK lets callers that are not activities, such as a service, start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns the layout id; it overloads the lifecycle onCreate(Bundle) rather than overriding
     * it.
     */
    public abstract int onCreate();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initView so subclasses can use it there; it is null if the extra is missing.
        mRetPath = getIntent().getStringExtra("retPath");
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
    }
}
