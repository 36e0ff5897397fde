// Stand-in for the app maker's stark framework (not available): a BRVAH provider adapter whose
// rows all use the one item provider (view type 1) the app adds after the empty provider; in a grid of
// spanCount columns the empty row takes the whole width.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.ArrayList;
import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    public StkProviderMultiAdapter() {
    }

    public StkProviderMultiAdapter(int spanCount) {
        setGridSpanSizeLookup((gridLayoutManager, viewType, position) -> viewType == StkEmptyProvider.TYPE ? spanCount : 1);
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return data.get(position) == null ? StkEmptyProvider.TYPE : 1;
    }

    /** The rows that hold an item (not the empty ones). */
    public List<T> getValidData() {
        List<T> valid = new ArrayList<>();
        for (T item : getData()) {
            if (item != null) valid.add(item);
        }
        return valid;
    }
}
