/*
 * Binds the recording result screen's layout to ten view fields, including a seek bar, three text
 * labels and a list. A static table gives each id a slot, and the constructor pulls views by slot
 * and casts them into the parent's order. A synchronized dirty flag tracks whether a rebind is
 * pending. Nothing is data-bound, so executeBindings only resets the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hytg.rkal.ayer.R;

public class ActivityAudioRecordResultBindingImpl extends ActivityAudioRecordResultBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivAudioRecordResultBack, 1);
        viewIdMap.put(R.id.container, 2);
        viewIdMap.put(R.id.ivHomePlay, 3);
        viewIdMap.put(R.id.sbRecord, 4);
        viewIdMap.put(R.id.tvRecordStartTime, 5);
        viewIdMap.put(R.id.tvRecordEndTime, 6);
        viewIdMap.put(R.id.tvCurrentVoice, 7);
        viewIdMap.put(R.id.ivHomeCancel, 8);
        viewIdMap.put(R.id.ivHomePreserve, 9);
        viewIdMap.put(R.id.rvHomeChangeVoice, 10);
    }

    public long mDirtyFlags = -1L;

    public ActivityAudioRecordResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slot 0 for the root and slots 1 to 10 for the mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private ActivityAudioRecordResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the parent's: bindings[8] (ivHomeCancel) precedes bindings[3]
        // (ivHomePlay), and the three TextViews go in as slots 7, 6, 5.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[3]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[10]
            , (SeekBar) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings write with, so
        // a pending state set on one thread is seen on another.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing anything, since this binding keeps no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
