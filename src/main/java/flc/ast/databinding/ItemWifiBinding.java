/*
 * Abstract data-binding base for a Wi-Fi list item with a status icon and name; its constructor
 * passes only the base arguments upward.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemWifiBinding extends ViewDataBinding {
    public ItemWifiBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivWifiStatus, TextView tvWifiName) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
