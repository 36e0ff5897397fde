/*
 * Wires the basic info screen's layout to five view fields. The static table maps ids to slots,
 * and the constructor collects and casts those views for the parent, then sets the root tag and
 * invalidates. The only mutable state is the dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hytg.rkal.ayer.R;

import stark.common.basic.view.StkTextView;

public class ActivityBasicInfoBindingImpl extends ActivityBasicInfoBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivBasicInfoBack, 1);
        viewIdMap.put(R.id.container, 2);
        viewIdMap.put(R.id.tvBasicInfoPhone, 3);
        viewIdMap.put(R.id.tvBasicInfoCpu, 4);
        viewIdMap.put(R.id.tvBasicInfoPhoneMemory, 5);
    }

    public long mDirtyFlags = -1L;

    public ActivityBasicInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ActivityBasicInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvBasicInfoCpu (slot 4) is passed before tvBasicInfoPhone (slot 3) because the parent
        // constructor takes cpuText before phoneText.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[1]
            , (StkTextView) bindings[4]
            , (StkTextView) bindings[3]
            , (StkTextView) bindings[5]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Ends construction with a pending rebind, so the first executeBindings clears the flag
        // set here.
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
        // Returns false because no observable object is registered, so field changes never cause a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
