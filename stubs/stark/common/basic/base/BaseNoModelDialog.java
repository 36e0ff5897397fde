// Stand-in for the app maker's stark framework (not available): a data-bound dialog base.
package stark.common.basic.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseNoModelDialog<DB extends ViewDataBinding> extends BaseSmartDialog<DB> {
    public BaseNoModelDialog(@NonNull Context context) {
        super(context);
    }
}
