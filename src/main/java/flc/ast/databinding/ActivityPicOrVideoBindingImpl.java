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
 * Binds no variables. The twelve views are looked up once, and executeBindings only resets the
 * flag.
 */
public class ActivityPicOrVideoBindingImpl extends ActivityPicOrVideoBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot numbers follow the layout, with slot 0 being the root: twelve ids give an array of
        // 13.
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(R.id.ivPicOrVideoBack, 2);
        viewIdMap.put(R.id.tvPicOrVideoTitle, 3);
        viewIdMap.put(R.id.ivPicOrVideoManager, 4);
        viewIdMap.put(R.id.tvPicOrVideoCancel, 5);
        viewIdMap.put(R.id.tvPicOrVideoSelectAll, 6);
        viewIdMap.put(R.id.ivPicOrVideoDelete, 7);
        viewIdMap.put(R.id.llNoData, 8);
        viewIdMap.put(R.id.rvPicOrVideoList, 9);
        viewIdMap.put(R.id.llPicOrVideoImport, 10);
        viewIdMap.put(R.id.ivPicOrVideoAlbumImport, 11);
        viewIdMap.put(R.id.ivPicOrVideoShotImport, 12);
    }

    /**
     * -1 sets every bit, so bindings count as pending from the start.
     */
    public long mDirtyFlags = -1L;

    public ActivityPicOrVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private ActivityPicOrVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's parameter order, which is not slot order: slot 11
        // (ivPicOrVideoAlbumImport) comes second and slot 3 (tvPicOrVideoTitle) last. The root
        // must be a LinearLayout.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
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
