/*
 * Shows the screenshot at mRetPath, with a back button that closes the screen.
 */
package com.valtaza.screenshot.activity;

import android.graphics.BitmapFactory;

import com.valtaza.screenshot.databinding.ActivitySstDefShowRetBinding;

import hytg.rkal.ayer.R;

/**
 * 默认截屏结果页：显示截图。
 */
public class DefShowRetActivity extends BaseShowRetActivity<ActivitySstDefShowRetBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_sst_def_show_ret;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> finish());
        // decodeFile returns null for a missing or undecodable file, which leaves the image empty.
        mDataBinding.ivRet.setImageBitmap(BitmapFactory.decodeFile(mRetPath));
    }
}
