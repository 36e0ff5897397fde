// Stand-in for the app maker's stark framework (not available): an empty spacer row of the given height (dp).
package stark.common.basic.adaptermutil;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkEmptyProvider<T> extends BaseItemProvider<T> {
    static final int TYPE = -66;
    private final int height;

    public StkEmptyProvider(int height) {
        this.height = height;
    }

    @Override
    public int getItemViewType() {
        return TYPE;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (height * parent.getResources().getDisplayMetrics().density)));
        return new BaseViewHolder(view);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {
    }
}
