/*
 * Exposes a layout's views as public final fields: a FrameLayout, a LinearLayout, a ScrollView and
 * three TextViews. ActivityHomeBindingImpl passes them in through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flHomeContainer;
    @NonNull
    public final LinearLayout llHomeEntries;
    @NonNull
    public final ScrollView svHomePage1;
    @NonNull
    public final TextView tvHomeTab1;
    @NonNull
    public final TextView tvHomeTab2;
    @NonNull
    public final TextView tvHomeTab3;

    /**
     * Stores each view exactly as given after passing the component, root view and observable
     * field count to ViewDataBinding. The three TextView arguments are matched by position only.
     */
    public ActivityHomeBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout flHomeContainer, LinearLayout llHomeEntries, ScrollView svHomePage1, TextView tvHomeTab1, TextView tvHomeTab2, TextView tvHomeTab3) {
        super(bindingComponent, root, localFieldCount);
        this.flHomeContainer = flHomeContainer;
        this.llHomeEntries = llHomeEntries;
        this.svHomePage1 = svHomePage1;
        this.tvHomeTab1 = tvHomeTab1;
        this.tvHomeTab2 = tvHomeTab2;
        this.tvHomeTab3 = tvHomeTab3;
    }
}
