/*
 * Fills the format-conversion binding from a four-slot array whose slot 1 holds the included
 * audio-play layout's binding. It registers that child and forwards invalidation, pending checks,
 * the lifecycle owner and execution to it. Its own dirty word uses bit 0x1 for a change the child
 * reports and 0x2 for a full invalidation. Executing the bindings clears both bits and then runs
 * the child's pending bindings.
 */
package com.valtaza.audio.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import hytg.rkal.ayer.R;

public class FragmentAeFormatConvertBindingImpl extends FragmentAeFormatConvertBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root, at index 0, includes layout_ae_audio_play into slot 1 of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"layout_ae_audio_play"},
            new int[] {1},
            new int[] {R.layout.layout_ae_audio_play});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_format, 2);
        sViewsWithIds.put(R.id.btn_convert, 3);
    }

    public FragmentAeFormatConvertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAeFormatConvertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, for the included binding.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (LayoutAeAudioPlayBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // Registers the child so that its rebind requests go through this binding.
        setContainedBinding(this.layoutAeAudioPlay);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: a fresh binding holds 0x2. If the child then reports field 0, the word
                // becomes 0x3, and executeBindings returns it to 0.
                mDirtyFlags = 0x2L;
        }
        layoutAeAudioPlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child can still be pending while this word is 0.
        if (layoutAeAudioPlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutAeAudioPlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAeAudioPlay((LayoutAeAudioPlayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAeAudioPlay(LayoutAeAudioPlayBinding LayoutAeAudioPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only field id 0 from the child sets a bit; any other id returns false and
                    // leaves the word unchanged.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This runs after the word has been cleared.
        executeBindingsOn(layoutAeAudioPlay);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
