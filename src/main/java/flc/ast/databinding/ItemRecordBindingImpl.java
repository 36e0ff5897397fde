/*
 * Binds the record list item layout: a static id table lets mapBindings find the root
 * StkLinearLayout and six child views, which the private constructor casts and hands to the base
 * class. A long dirty-flag word, read and written under synchronized(this), tracks pending work.
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it, since the
 * layout has no variables or observed fields to push into the views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hytg.rkal.ayer.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;

public class ItemRecordBindingImpl extends ItemRecordBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the array that mapBindings fills; slot 0 is the root,
        // so the six views take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivRecordImage, 1);
        sViewsWithIds.put(R.id.tvRecordName, 2);
        sViewsWithIds.put(R.id.tvRecordTime, 3);
        sViewsWithIds.put(R.id.tvRecordSize, 4);
        sViewsWithIds.put(R.id.ivRecordCastScreen, 5);
        sViewsWithIds.put(R.id.ivRecordMore, 6);
    }

    public ItemRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (RoundImageView) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marking the binding dirty here schedules a first bind as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables need separate tracking.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a bind does, and it makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
