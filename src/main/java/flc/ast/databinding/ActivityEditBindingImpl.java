/*
 * Binds the views of a LinearLayout-rooted layout to ActivityEditBinding's fields. The public
 * constructor has ViewDataBinding.mapBindings collect them into a nine-slot array using viewIdMap,
 * and the private constructor casts each slot to its field. With no variables or observable
 * fields, the only state is mDirtyFlags: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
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

public class ActivityEditBindingImpl extends ActivityEditBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // mapBindings keeps slot 0 for the root, so ids start at 1; ivEditBack gets slot 1 and is
        // read back as bindings[1].
        viewIdMap.put(R.id.ivEditBack, 1);
        viewIdMap.put(R.id.container, 2);
        viewIdMap.put(R.id.etEditName, 3);
        viewIdMap.put(R.id.etEditPassword, 4);
        viewIdMap.put(R.id.tvEditCompany, 5);
        viewIdMap.put(R.id.tvEditFamily, 6);
        viewIdMap.put(R.id.tvEditOther, 7);
        viewIdMap.put(R.id.ivEditConfirm, 8);
    }

    /**
     * All bits are set from the start, so the binding counts as pending before its first pass.
     */
    public long mDirtyFlags = -1L;

    public ActivityEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private ActivityEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root in slot 0 must be a LinearLayout or the cast above throws; after its tag is
        // cleared, setRootTag links this binding to the root.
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
            mDirtyFlags = 0;
        }
    }
}
