/*
 * Exposes a RelativeLayout container, one ImageView and four TextViews from a layout as public
 * final fields. A concrete subclass passes the views through the constructor. Screen code then
 * writes values into the four TextViews.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPhoneMemoryBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivPhoneMemoryBack;
    @NonNull
    public final TextView tvPhoneMemoryRamAvailable;
    @NonNull
    public final TextView tvPhoneMemoryRamTotal;
    @NonNull
    public final TextView tvPhoneMemoryStorageAvailable;
    @NonNull
    public final TextView tvPhoneMemoryStorageTotal;

    /**
     * Forwards the component, root and observable field count to ViewDataBinding. The four
     * TextView arguments share one type, so only their position tells them apart.
     */
    public ActivityPhoneMemoryBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout container, ImageView ivPhoneMemoryBack, TextView tvPhoneMemoryRamAvailable, TextView tvPhoneMemoryRamTotal, TextView tvPhoneMemoryStorageAvailable, TextView tvPhoneMemoryStorageTotal) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.ivPhoneMemoryBack = ivPhoneMemoryBack;
        this.tvPhoneMemoryRamAvailable = tvPhoneMemoryRamAvailable;
        this.tvPhoneMemoryRamTotal = tvPhoneMemoryRamTotal;
        this.tvPhoneMemoryStorageAvailable = tvPhoneMemoryStorageAvailable;
        this.tvPhoneMemoryStorageTotal = tvPhoneMemoryStorageTotal;
    }
}
