/*
 * Holds final references to fourteen views of a layout: a frame container, three images, a
 * LinearLayout, a RecyclerView list and eight texts. They arrive through the constructor from a
 * subclass that has looked them up, and they stay fixed for the binding's life. The superclass is
 * set up first with the root view and the observed-field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWifiLinkBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView ivWifiLinkAdd;
    @NonNull
    public final ImageView ivWifiLinkSafe;
    @NonNull
    public final ImageView ivWifiLinkSignal;
    @NonNull
    public final LinearLayout llWifiLinkNoConnect;
    @NonNull
    public final RecyclerView rvWifiLinkList;
    @NonNull
    public final TextView tvWifiLinkFlowCount;
    @NonNull
    public final TextView tvWifiLinkFlowUnit;
    @NonNull
    public final TextView tvWifiLinkListTips;
    @NonNull
    public final TextView tvWifiLinkName;
    @NonNull
    public final TextView tvWifiLinkStatus;
    @NonNull
    public final TextView tvWifiLinkStatusTips;
    @NonNull
    public final TextView tvWifiLinkWifiCount;
    @NonNull
    public final TextView tvWifiLinkWifiUnit;

    /**
     * Parameters are in alphabetical name order; eight are TextViews, so passing two of them
     * swapped still compiles but binds the wrong text. For example, tvWifiLinkFlowCount is
     * seventh, right after rvWifiLinkList.
     */
    public FragmentWifiLinkBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout container, ImageView ivWifiLinkAdd, ImageView ivWifiLinkSafe, ImageView ivWifiLinkSignal, LinearLayout llWifiLinkNoConnect, RecyclerView rvWifiLinkList, TextView tvWifiLinkFlowCount, TextView tvWifiLinkFlowUnit, TextView tvWifiLinkListTips, TextView tvWifiLinkName, TextView tvWifiLinkStatus, TextView tvWifiLinkStatusTips, TextView tvWifiLinkWifiCount, TextView tvWifiLinkWifiUnit) {
        // The superclass must be built before any field is set; it receives the root view and the
        // count of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.ivWifiLinkAdd = ivWifiLinkAdd;
        this.ivWifiLinkSafe = ivWifiLinkSafe;
        this.ivWifiLinkSignal = ivWifiLinkSignal;
        this.llWifiLinkNoConnect = llWifiLinkNoConnect;
        this.rvWifiLinkList = rvWifiLinkList;
        this.tvWifiLinkFlowCount = tvWifiLinkFlowCount;
        this.tvWifiLinkFlowUnit = tvWifiLinkFlowUnit;
        this.tvWifiLinkListTips = tvWifiLinkListTips;
        this.tvWifiLinkName = tvWifiLinkName;
        this.tvWifiLinkStatus = tvWifiLinkStatus;
        this.tvWifiLinkStatusTips = tvWifiLinkStatusTips;
        this.tvWifiLinkWifiCount = tvWifiLinkWifiCount;
        this.tvWifiLinkWifiUnit = tvWifiLinkWifiUnit;
    }
}
