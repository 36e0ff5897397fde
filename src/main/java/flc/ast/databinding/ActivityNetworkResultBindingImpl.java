/*
 * Maps the views of a LinearLayout-rooted layout onto ActivityNetworkResultBinding. mapBindings
 * walks the tree and fills a fourteen-slot array, with the root in slot 0 and the thirteen ids of
 * viewIdMap in slots 1 to 13. The private constructor casts each slot and passes them in the
 * abstract class's field order. mDirtyFlags alone records whether a bind pass is pending.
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

public class ActivityNetworkResultBindingImpl extends ActivityNetworkResultBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot numbers must stay unique and below 14. The constructor reads them back by number,
        // so changing a slot here means changing the matching bindings index below.
        viewIdMap.put(R.id.ivNetworkResultBack, 1);
        viewIdMap.put(R.id.container, 2);
        viewIdMap.put(R.id.tvNetworkResultWifi, 3);
        viewIdMap.put(R.id.tvNetworkResultDownload, 4);
        viewIdMap.put(R.id.tvNetworkResultUpload, 5);
        viewIdMap.put(R.id.tvNetworkResultDelay, 6);
        viewIdMap.put(R.id.tvNetworkResultShake, 7);
        viewIdMap.put(R.id.tvNetworkResultPacketLoss, 8);
        viewIdMap.put(R.id.tvNetworkResultOperator, 9);
        viewIdMap.put(R.id.tvNetworkResultInternalIp, 10);
        viewIdMap.put(R.id.tvNetworkResultExternalIp, 11);
        viewIdMap.put(R.id.tvNetworkResultDevice, 12);
        viewIdMap.put(R.id.tvNetworkResultTime, 13);
    }

    public long mDirtyFlags = -1L;

    public ActivityNetworkResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }

    private ActivityNetworkResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // To trace one argument: tvNetworkResultDelay is the third parameter and is read from
        // bindings[6], the slot viewIdMap gives R.id.tvNetworkResultDelay.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Links this binding to root; invalidateAll then queues the first bind pass.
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

    /**
     * Clears the pending state and writes nothing to the views, since no variables or observable
     * fields feed them.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
