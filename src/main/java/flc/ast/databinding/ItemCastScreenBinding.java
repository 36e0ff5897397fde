package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one cast-screen list item; both are set once and never null.
 */
public abstract class ItemCastScreenBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCastScreenName;
    @NonNull
    public final ImageView ivCastScreenConnect;

    /**
     * The name TextView comes before the connect ImageView.
     */
    public ItemCastScreenBinding(Object bindingComponent, View root, int localFieldCount
        , TextView tvCastScreenName, ImageView ivCastScreenConnect) {
        super(bindingComponent, root, localFieldCount);
        this.tvCastScreenName = tvCastScreenName;
        this.ivCastScreenConnect = ivCastScreenConnect;
    }
}
