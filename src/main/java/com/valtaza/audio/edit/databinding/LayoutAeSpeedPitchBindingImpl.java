/*
 * Wires the speed/pitch adjuster layout into LayoutAeSpeedPitchBinding. mapBindings fills a
 * six-slot array from the view tree using the id table. The constructor casts each slot to its
 * view type, tags the root LinearLayout, and calls invalidateAll to request a pass.
 * executeBindings has no expressions and only resets the dirty flag.
 */
package com.valtaza.audio.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;

import hytg.rkal.ayer.R;

public class LayoutAeSpeedPitchBindingImpl extends LayoutAeSpeedPitchBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so five ids need an array of 6, the size passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_item_name, 1);
        sViewsWithIds.put(R.id.tv_item_value, 2);
        sViewsWithIds.put(R.id.iv_minus, 3);
        sViewsWithIds.put(R.id.seekBar, 4);
        sViewsWithIds.put(R.id.iv_plus, 5);
    }
    public long mDirtyFlags = -1L;

    public LayoutAeSpeedPitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private LayoutAeSpeedPitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not the slots: ivMinus is slot 3, ivPlus is slot
        // 5 and seekBar is slot 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (AppCompatSeekBar) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag under the lock lets hasPendingBindings, which reads it under
                // the same lock, see a consistent value before requestRebind schedules the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
