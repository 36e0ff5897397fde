/*
 * Fills the pitch and speed binding from a five-slot array that holds two plain LinearLayouts and
 * three included layouts, then registers the three child bindings and passes each lifecycle call
 * on to them. Its dirty word keeps one bit per child, 0x1 for audio play, 0x2 for speedPitchSecond
 * and 0x4 for speedPitchFirst, plus 0x8 for a full invalidation. executeBindings clears the word
 * and then runs the children in a fixed order.
 */
package com.valtaza.audio.edit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hytg.rkal.ayer.R;

public class FragmentAePitchSpeedBindingImpl extends FragmentAePitchSpeedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root, in slot 0, includes the audio-play layout into slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_ae_audio_play"},
            new int[] {2},
            new int[] {R.layout.layout_ae_audio_play});
        // The LinearLayout in slot 1 includes the speed-pitch layout twice, into slots 3 and 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_ae_speed_pitch", "layout_ae_speed_pitch"},
            new int[] {3, 4},
            new int[] {R.layout.layout_ae_speed_pitch, R.layout.layout_ae_speed_pitch});
    }

    public FragmentAePitchSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No plain views carry ids here, so the id map is null and every slot comes from the
        // include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private FragmentAePitchSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local fields, one per child. speedPitchFirst is read from slot 4 and
        // speedPitchSecond from slot 3, so the later of the two includes fills the field named
        // first.
        super(bindingComponent, root, 3
            , (LayoutAeAudioPlayBinding) bindings[2]
            , (LayoutAeSpeedPitchBinding) bindings[4]
            , (LayoutAeSpeedPitchBinding) bindings[3]
            );
        setContainedBinding(this.layoutAeAudioPlay);
        setContainedBinding(this.speedPitchFirst);
        setContainedBinding(this.speedPitchSecond);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        // This runs after the super constructor has set the child fields, because invalidateAll
        // calls into each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        layoutAeAudioPlay.invalidateAll();
        speedPitchSecond.invalidateAll();
        speedPitchFirst.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in turn and stops at the first pending one.
        if (layoutAeAudioPlay.hasPendingBindings()) {
            return true;
        }
        if (speedPitchSecond.hasPendingBindings()) {
            return true;
        }
        if (speedPitchFirst.hasPendingBindings()) {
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
        speedPitchSecond.setLifecycleOwner(lifecycleOwner);
        speedPitchFirst.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the bit order: 0 is audio play, 1 is speedPitchSecond and 2 is
        // speedPitchFirst; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAeAudioPlay((LayoutAeAudioPlayBinding) object, fieldId);
            case 1 :
                return onChangeSpeedPitchSecond((LayoutAeSpeedPitchBinding) object, fieldId);
            case 2 :
                return onChangeSpeedPitchFirst((LayoutAeSpeedPitchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAeAudioPlay(LayoutAeAudioPlayBinding LayoutAeAudioPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeedPitchSecond(LayoutAeSpeedPitchBinding SpeedPitchSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeedPitchFirst(LayoutAeSpeedPitchBinding SpeedPitchFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: if speedPitchFirst and the audio-play child both report field 0,
                    // the word becomes 0x1 | 0x4 = 0x5.
                    mDirtyFlags |= 0x4L;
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
        // The word is cleared before the children run, so a change they report during this pass
        // sets bits for the next pass.
        executeBindingsOn(layoutAeAudioPlay);
        executeBindingsOn(speedPitchSecond);
        executeBindingsOn(speedPitchFirst);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
