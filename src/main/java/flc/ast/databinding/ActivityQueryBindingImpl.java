/*
 * Binds a LinearLayout-rooted layout to six child views found by ID, with no data variables. The
 * public constructor scans the view tree once into an array, and the private one hands the array
 * slots to the superclass fields. A single dirty flag tracks whether a binding pass is still
 * pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hytg.rkal.ayer.R;

public class ActivityQueryBindingImpl extends ActivityQueryBinding {

    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is reserved for the root, so
     * these slots run from 1 to 6.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivQueryBack, 1);
        viewIdMap.put(R.id.tvQueryTitle, 2);
        viewIdMap.put(R.id.container, 3);
        viewIdMap.put(R.id.tvQueryName, 4);
        viewIdMap.put(R.id.etQueryContent, 5);
        viewIdMap.put(R.id.ivQueryConfirm, 6);
    }

    public long mDirtyFlags = -1L;

    public ActivityQueryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six mapped views; no includes are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ActivityQueryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the superclass constructor's parameters, not in slot
        // order, so slot 6 is the second view argument.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[3]
            , (EditText) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, which later runs executeBindings to clear
        // the flag.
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
            mDirtyFlags = 0;
        }
    }
}
