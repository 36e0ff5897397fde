/*
 * Abstract data-binding base for a settings list item; its constructor takes a selector icon and a
 * content label and passes only the base arguments upward.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSettingBinding extends ViewDataBinding {
    public ItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSettingSelector, TextView tvSettingContent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
