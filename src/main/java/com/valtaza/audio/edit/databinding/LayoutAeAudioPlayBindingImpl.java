/*
 * Wires the audio playback layout into LayoutAeAudioPlayBinding. mapBindings fills a nine-slot
 * array from the view tree using the id table, and the private constructor casts each slot to its
 * view type. It then tags the root and calls invalidateAll to request the first binding pass.
 * Without variables or observables, a pass only clears mDirtyFlags.
 */
package com.valtaza.audio.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;

import hytg.rkal.ayer.R;

public class LayoutAeAudioPlayBindingImpl extends LayoutAeAudioPlayBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the layout's view order, and slot 0 is the root LinearLayout. So
        // eight ids need an array of 9, the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlEv1Container, 1);
        sViewsWithIds.put(R.id.iv_play_anim, 2);
        sViewsWithIds.put(R.id.tv_audio_name, 3);
        sViewsWithIds.put(R.id.iv_play_pause, 4);
        sViewsWithIds.put(R.id.ll_play_time, 5);
        sViewsWithIds.put(R.id.tv_play_time, 6);
        sViewsWithIds.put(R.id.sb_play_time, 7);
        sViewsWithIds.put(R.id.tv_duration, 8);
    }
    public long mDirtyFlags = -1L;

    public LayoutAeAudioPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private LayoutAeAudioPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: ivPlayAnim
        // comes first but sits in slot 2, and rlEv1Container is fourth but sits in slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[1]
            , (AppCompatSeekBar) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This must run after setRootTag, so the binding is already attached to the root when the
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Returns true for any id even though there are no variables to set.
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
