package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the clean-resources screen: title, select-all, delete, the list and its empty text.
 */
public abstract class ActivityCleanResourcesBinding extends ViewDataBinding {
    @NonNull
    public final TextView cleanResourcesEmpty;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivCleanResourceBack;
    @NonNull
    public final TextView ivCleanResourcesDelete;
    @NonNull
    public final RecyclerView rvCleanResources;
    @NonNull
    public final TextView tvCleanResourcesSelectAll;
    @NonNull
    public final TextView tvCleanResourcesTitle;

    /**
     * The arguments are filled by position. Five of them are TextViews, so a reorder still
     * compiles but binds the wrong views.
     */
    public ActivityCleanResourcesBinding(Object bindingComponent, View root, int localFieldCount
        , TextView cleanResourcesEmpty, RelativeLayout container, ImageView ivCleanResourceBack, TextView ivCleanResourcesDelete, RecyclerView rvCleanResources, TextView tvCleanResourcesSelectAll, TextView tvCleanResourcesTitle) {
        super(bindingComponent, root, localFieldCount);
        this.cleanResourcesEmpty = cleanResourcesEmpty;
        this.container = container;
        this.ivCleanResourceBack = ivCleanResourceBack;
        this.ivCleanResourcesDelete = ivCleanResourcesDelete;
        this.rvCleanResources = rvCleanResources;
        this.tvCleanResourcesSelectAll = tvCleanResourcesSelectAll;
        this.tvCleanResourcesTitle = tvCleanResourcesTitle;
    }
}
