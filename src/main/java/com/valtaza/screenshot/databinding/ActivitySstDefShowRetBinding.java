/*
 * Binding for the default screenshot result layout, exposing two image views: ivBack, which
 * DefShowRetActivity uses to finish, and ivRet, which shows the decoded screenshot.
 */
package com.valtaza.screenshot.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySstDefShowRetBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivRet;

    public ActivitySstDefShowRetBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView ivBack, ImageView ivRet) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivRet = ivRet;
    }
}
