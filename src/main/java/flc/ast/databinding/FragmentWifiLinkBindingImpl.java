/*
 * Binds a LinearLayout-rooted layout to fourteen child views by ID, with no data variables or
 * observed fields. The public constructor scans the tree into fifteen slots, and the private one
 * casts each slot to its view type and passes it to the superclass. The dirty flag, read and
 * written under the instance lock, tells the framework whether executeBindings still has to run.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hytg.rkal.ayer.R;

public class FragmentWifiLinkBindingImpl extends FragmentWifiLinkBinding {

    /**
     * One slot per ID, from 1 to 14; for instance, the RecyclerView sits in slot 14 and the
     * llWifiLinkNoConnect LinearLayout in slot 5.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(R.id.tvWifiLinkStatus, 2);
        viewIdMap.put(R.id.tvWifiLinkStatusTips, 3);
        viewIdMap.put(R.id.tvWifiLinkName, 4);
        viewIdMap.put(R.id.llWifiLinkNoConnect, 5);
        viewIdMap.put(R.id.tvWifiLinkFlowCount, 6);
        viewIdMap.put(R.id.tvWifiLinkFlowUnit, 7);
        viewIdMap.put(R.id.tvWifiLinkWifiCount, 8);
        viewIdMap.put(R.id.tvWifiLinkWifiUnit, 9);
        viewIdMap.put(R.id.ivWifiLinkAdd, 10);
        viewIdMap.put(R.id.ivWifiLinkSafe, 11);
        viewIdMap.put(R.id.ivWifiLinkSignal, 12);
        viewIdMap.put(R.id.tvWifiLinkListTips, 13);
        viewIdMap.put(R.id.rvWifiLinkList, 14);
    }

    public long mDirtyFlags = -1L;

    public FragmentWifiLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at 0 plus the 14 IDs above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdMap));
    }

    private FragmentWifiLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class; slot 0 and slot 5 must both be
        // LinearLayouts, or construction throws a ClassCastException.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty right after construction so the first pass is scheduled.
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
            // True from construction until executeBindings has run.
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
        // Returns false because, with zero observed fields, there is never a change to apply.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
