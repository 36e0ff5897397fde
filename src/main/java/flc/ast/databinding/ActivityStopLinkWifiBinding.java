package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Four views, each assigned once and never null.
 */
public abstract class ActivityStopLinkWifiBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivStopLinkWifiBack;
    @NonNull
    public final RecyclerView rvStopLinkWifiList;
    @NonNull
    public final TextView tvStopLinkWifiSsid;
    @NonNull
    public final TextView tvStopLinkWifiCount;

    /**
     * Subclasses must pass the two TextViews in this order, the Ssid view before the Count view;
     * swapped, both still compile.
     */
    public ActivityStopLinkWifiBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView ivStopLinkWifiBack, RecyclerView rvStopLinkWifiList, TextView tvStopLinkWifiSsid, TextView tvStopLinkWifiCount) {
        super(bindingComponent, root, localFieldCount);
        this.ivStopLinkWifiBack = ivStopLinkWifiBack;
        this.rvStopLinkWifiList = rvStopLinkWifiList;
        this.tvStopLinkWifiSsid = tvStopLinkWifiSsid;
        this.tvStopLinkWifiCount = tvStopLinkWifiCount;
    }
}
