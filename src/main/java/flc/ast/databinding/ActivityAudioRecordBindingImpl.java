/*
 * Connects the audio record screen's layout to six typed view references, including the recording
 * row and the timer text. The constructor gathers views by slot, hands them to the parent, tags
 * the root with this binding and marks it dirty. Later rebinds only set the dirty flag back to
 * zero.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hytg.rkal.ayer.R;

public class ActivityAudioRecordBindingImpl extends ActivityAudioRecordBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivAudioRecordBack, 1);
        viewIdMap.put(R.id.container, 2);
        viewIdMap.put(R.id.ivAudioRecordStart, 3);
        viewIdMap.put(R.id.llAudioRecording, 4);
        viewIdMap.put(R.id.ivAudioRecordStop, 5);
        viewIdMap.put(R.id.tvAudioRecordTime, 6);
    }

    public long mDirtyFlags = -1L;

    public ActivityAudioRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and six ids at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ActivityAudioRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both bindings[4] (llAudioRecording) and the root bindings[0] are LinearLayouts; the root
        // only has its tag cleared, while slot 4 goes to the parent.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing this binding as the root's tag lets it be found again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Runs after the flag is set and outside the lock, so the scheduled rebind sees the
        // binding as dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
