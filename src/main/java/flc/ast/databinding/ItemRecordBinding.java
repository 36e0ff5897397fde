/*
 * Abstract data-binding base for a record list item whose constructor takes the thumbnail, name,
 * size, time and action icon views and passes only the binding component, root and field count
 * upward.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemRecordBinding extends ViewDataBinding {
    public ItemRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRecordCastScreen, RoundImageView ivRecordImage, ImageView ivRecordMore, TextView tvRecordName, TextView tvRecordSize, TextView tvRecordTime) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
