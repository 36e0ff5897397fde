/*
 * Holds a FrameLayout container, two ImageViews, a LinearLayout and a RecyclerView from one layout
 * as public final fields. A concrete subclass passes them once through the constructor. After
 * that, screen code uses them directly, for instance to give the RecyclerView an adapter.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPasswordRecordBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView ivPasswordRecordAdd;
    @NonNull
    public final ImageView ivPasswordRecordBack;
    @NonNull
    public final LinearLayout llPasswordRecordNoData;
    @NonNull
    public final RecyclerView rvPasswordRecordList;

    /**
     * Hands the setup values to ViewDataBinding and stores the five views exactly as passed.
     */
    public ActivityPasswordRecordBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout container, ImageView ivPasswordRecordAdd, ImageView ivPasswordRecordBack, LinearLayout llPasswordRecordNoData, RecyclerView rvPasswordRecordList) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.ivPasswordRecordAdd = ivPasswordRecordAdd;
        this.ivPasswordRecordBack = ivPasswordRecordBack;
        this.llPasswordRecordNoData = llPasswordRecordNoData;
        this.rvPasswordRecordList = rvPasswordRecordList;
    }
}
