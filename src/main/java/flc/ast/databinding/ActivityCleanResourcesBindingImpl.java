package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hytg.rkal.ayer.R;

/**
 * Binding with no variables or expressions. It maps seven views below a LinearLayout root.
 */
public class ActivityCleanResourcesBindingImpl extends ActivityCleanResourcesBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 7; slot 0 is the root, hence a size of 8 at mapBindings.
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(R.id.ivCleanResourceBack, 2);
        viewIdMap.put(R.id.tvCleanResourcesTitle, 3);
        viewIdMap.put(R.id.tvCleanResourcesSelectAll, 4);
        viewIdMap.put(R.id.ivCleanResourcesDelete, 5);
        viewIdMap.put(R.id.tvCleanResourcesEmpty, 6);
        viewIdMap.put(R.id.rvCleanResources, 7);
    }

    /**
     * Nonzero means a rebind is pending; it starts with all bits set.
     */
    public long mDirtyFlags = -1L;

    public ActivityCleanResourcesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one more than the highest slot. A new id needs the next slot and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private ActivityCleanResourcesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order, not the slot order. Slot 6 comes first
        // because cleanResourcesEmpty is the parent's first parameter.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Ties this binding to the root view, whose own tag was just cleared.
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
            // Nothing to evaluate, so a rebind only clears the dirty flag.
            mDirtyFlags = 0;
        }
    }
}
