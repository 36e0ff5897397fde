/*
 * Binds a LinearLayout-rooted layout to eleven child views by ID and carries no data variables.
 * One scan of the view tree fills a twelve-slot array, and the slots are handed to the superclass
 * in the order of its parameter list. A dirty flag marks whether the framework still has a binding
 * pass to run.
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

public class FragmentNetworkTestBindingImpl extends FragmentNetworkTestBinding {

    /**
     * IDs map to slots 1 to 11; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(R.id.tvNetworkTestWifi, 2);
        viewIdMap.put(R.id.ivNetworkTestRecord, 3);
        viewIdMap.put(R.id.ivNetworkTestCircle, 4);
        viewIdMap.put(R.id.ivNetworkTestConfirm, 5);
        viewIdMap.put(R.id.tvNetworkTestSpeed, 6);
        viewIdMap.put(R.id.tvNetworkTestDownload, 7);
        viewIdMap.put(R.id.tvNetworkTestUpload, 8);
        viewIdMap.put(R.id.tvNetworkTestDelay, 9);
        viewIdMap.put(R.id.tvNetworkTestShake, 10);
        viewIdMap.put(R.id.tvNetworkTestLoss, 11);
    }

    public long mDirtyFlags = -1L;

    public FragmentNetworkTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private FragmentNetworkTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 9, the delay text, is the fifth view argument because
        // tvNetworkTestDelay is fifth among the superclass parameters.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind; the rebind calls executeBindings, which just clears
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
        // No observable fields are registered because the superclass gets 0, so no change is ever
        // handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to push into views, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
