/*
 * Binds a LinearLayout-rooted layout to twelve child views, with no data variables: a container, a
 * back icon, texts and three pairs of loading and done images. Construction scans the view tree
 * into a slot array, passes the slots to the superclass fields and marks the binding dirty.
 * executeBindings only clears that mark.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hytg.rkal.ayer.R;

public class ActivitySignalBindingImpl extends ActivitySignalBinding {

    /**
     * Slot index per view ID, from 1 to 12; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(R.id.ivSignalBack, 2);
        viewIdMap.put(R.id.tvSignalName, 3);
        viewIdMap.put(R.id.ivSignalImage, 4);
        viewIdMap.put(R.id.tvSignalTesting, 5);
        viewIdMap.put(R.id.tvSignalResult, 6);
        viewIdMap.put(R.id.ivSignalLoading1, 7);
        viewIdMap.put(R.id.ivSignalDone1, 8);
        viewIdMap.put(R.id.ivSignalLoading2, 9);
        viewIdMap.put(R.id.ivSignalDone2, 10);
        viewIdMap.put(R.id.ivSignalLoading3, 11);
        viewIdMap.put(R.id.ivSignalDone3, 12);
    }

    /**
     * -1 sets every bit, so hasPendingBindings reports true from the moment the object exists.
     */
    public long mDirtyFlags = -1L;

    public ActivitySignalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus twelve mapped views; a mapped view missing from the layout leaves
        // its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private ActivitySignalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots are taken out of sequence; for
        // example, slot 7, the first loading image, is the fourth view argument.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (TextView) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (ImageView) bindings[8]
            , (TextView) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[12]
            , (TextView) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the fields are set, because the rebind it requests leads to executeBindings
        // on this object.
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
