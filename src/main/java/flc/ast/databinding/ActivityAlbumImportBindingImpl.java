/*
 * Ties the album import screen's layout to its view fields. Six view ids get slots in a static
 * table, and the constructor pulls the views into an array by those slots, passes them cast to the
 * parent, then marks everything dirty. The dirty flag is the only state, and executeBindings only
 * clears it because there are no expressions to evaluate.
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
import androidx.recyclerview.widget.RecyclerView;

import hytg.rkal.ayer.R;

import stark.common.basic.view.CircleRelativeLayout;

public class ActivityAlbumImportBindingImpl extends ActivityAlbumImportBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivAlbumImportBack, 1);
        viewIdMap.put(R.id.rlCircle, 2);
        viewIdMap.put(R.id.tvAlbumImportCount, 3);
        viewIdMap.put(R.id.tvAlbumImportConfirm, 4);
        viewIdMap.put(R.id.container, 5);
        viewIdMap.put(R.id.rvAlbumImport, 6);
    }

    /**
     * -1 sets every bit, so hasPendingBindings reports true from construction until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActivityAlbumImportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the root slot plus six mapped ids; a slot number at or past this size would not
        // fit the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ActivityAlbumImportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the view for R.id.rlCircle; if that view in the layout has another class,
        // this cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[1]
            , (CircleRelativeLayout) bindings[2]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[4]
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
