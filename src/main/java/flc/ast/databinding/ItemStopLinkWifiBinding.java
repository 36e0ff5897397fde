/*
 * Abstract data-binding base for a list item showing a Wi-Fi name and IP; its constructor passes
 * only the base arguments to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemStopLinkWifiBinding extends ViewDataBinding {
    public ItemStopLinkWifiBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvStopLinkWifiIp, TextView tvStopLinkWifiName) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
