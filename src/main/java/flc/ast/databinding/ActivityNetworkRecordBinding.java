/*
 * Stores references to a layout's views as public final fields: a RelativeLayout container, two
 * ImageViews, a LinearLayout and a RecyclerView. A concrete subclass passes them in once through
 * the constructor. Screen code can then reach them directly, for example to set an adapter on the
 * RecyclerView.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNetworkRecordBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivNetworkRecordBack;
    @NonNull
    public final ImageView ivNetworkRecordDelete;
    @NonNull
    public final LinearLayout llNetworkRecordNoData;
    @NonNull
    public final RecyclerView rvNetworkRecordList;

    /**
     * Forwards the setup values to ViewDataBinding and keeps the five views exactly as given.
     */
    public ActivityNetworkRecordBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout container, ImageView ivNetworkRecordBack, ImageView ivNetworkRecordDelete, LinearLayout llNetworkRecordNoData, RecyclerView rvNetworkRecordList) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.ivNetworkRecordBack = ivNetworkRecordBack;
        this.ivNetworkRecordDelete = ivNetworkRecordDelete;
        this.llNetworkRecordNoData = llNetworkRecordNoData;
        this.rvNetworkRecordList = rvNetworkRecordList;
    }
}
