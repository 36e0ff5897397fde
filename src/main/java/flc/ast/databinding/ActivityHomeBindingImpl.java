/*
 * Wires the views of a LinearLayout-rooted layout into ActivityHomeBinding's fields. mapBindings
 * fills a seven-slot array, with the root in slot 0 and the six ids of viewIdMap in slots 1 to 6.
 * The private constructor casts each slot to the matching parameter. With no bound variables,
 * binding only moves mDirtyFlags between set and clear.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hytg.rkal.ayer.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Order here decides the array slot, not the constructor order: svHomePage1 is slot 2 but
        // the third constructor argument, read as bindings[2].
        viewIdMap.put(R.id.flHomeContainer, 1);
        viewIdMap.put(R.id.svHomePage1, 2);
        viewIdMap.put(R.id.llHomeEntries, 3);
        viewIdMap.put(R.id.tvHomeTab1, 4);
        viewIdMap.put(R.id.tvHomeTab2, 5);
        viewIdMap.put(R.id.tvHomeTab3, 6);
    }

    public long mDirtyFlags = -1L;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as localFieldCount because nothing observable is tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (ScrollView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty under the lock, then asks ViewDataBinding to schedule a pass that
     * ends in executeBindings.
     */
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
