package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStopLinkWifiBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final RecyclerView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;

    public ActivityStopLinkWifiBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView a, RecyclerView b, TextView c, TextView d) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
