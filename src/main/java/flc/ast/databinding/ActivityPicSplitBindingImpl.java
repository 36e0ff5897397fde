/*
 * Fills ActivityPicSplitBinding's fields from a LinearLayout-rooted layout. mapBindings gathers
 * the root and five ids into a six-slot array, and the private constructor casts the slots in the
 * abstract class's order. mDirtyFlags tracks whether a bind pass is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hytg.rkal.ayer.R;

public class ActivityPicSplitBindingImpl extends ActivityPicSplitBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Ids and field names differ, so this table is the only link. For example,
        // R.id.ivPicSplitBack takes slot 2 and bindings[2] becomes backImage, while
        // R.id.ssivPicSplit takes slot 5 and becomes scaleView.
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(R.id.ivPicSplitBack, 2);
        viewIdMap.put(R.id.tvPicSplitTitle, 3);
        viewIdMap.put(R.id.ivPicSplitCastScreen, 4);
        viewIdMap.put(R.id.ssivPicSplit, 5);
    }

    public long mDirtyFlags = -1L;

    public ActivityPicSplitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    /**
     * bindings[5] must be a SubsamplingScaleImageView and bindings[0] a LinearLayout, or the casts
     * throw ClassCastException.
     */
    private ActivityPicSplitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (SubsamplingScaleImageView) bindings[5]
            , (TextView) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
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

    /**
     * Returns false, so no field change ever triggers a rebind.
     */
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
