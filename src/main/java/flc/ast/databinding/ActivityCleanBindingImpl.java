/*
 * Binds the storage cleaning layout's views and performs no data binding. A static map gives each
 * view id an index from 1 to 13. mapBindings finds the views under the root and places them at
 * those indices, and the private constructor casts each slot to its field type. The dirty flags
 * only track whether a rebind is pending: invalidateAll sets them and requests a rebind,
 * executeBindings clears them, and the binding has no variables or observed fields.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import flc.ast.view.ArcProgressView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hytg.rkal.ayer.R;

public class ActivityCleanBindingImpl extends ActivityCleanBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These indices must match the casts in the private constructor; index 0 is left for the
        // root.
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(R.id.ivCleanBack, 2);
        viewIdMap.put(R.id.tvCleanStorage, 3);
        viewIdMap.put(R.id.tvCleanUsedPercent, 4);
        viewIdMap.put(R.id.apvClean, 5);
        viewIdMap.put(R.id.llCleanAllPic, 6);
        viewIdMap.put(R.id.tvCleanAllPicCount, 7);
        viewIdMap.put(R.id.llCleanAllVideo, 8);
        viewIdMap.put(R.id.tvCleanAllVideoCount, 9);
        viewIdMap.put(R.id.llCleanBigPic, 10);
        viewIdMap.put(R.id.tvCleanBigPicCount, 11);
        viewIdMap.put(R.id.llCleanBigVideo, 12);
        viewIdMap.put(R.id.tvCleanBigVideoCount, 13);
    }

    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
     * sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityCleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: index 0 for the root plus the 13 mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }

    private ActivityCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ArcProgressView) bindings[5]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding in the root's tag, so the binding can later be found from the root
        // view.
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
        // Reports every variable as set, although none is stored.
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
            // With nothing to bind, executing only clears the pending flag, so hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
}
