/*
 * Abstract data-binding base for a picture-or-video list item whose constructor takes the item's
 * image, text and icon views and passes only the binding component, root view and local field
 * count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemPicOrVideoBinding extends ViewDataBinding {
    public ItemPicOrVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPicOrVideoCastScreen, RoundImageView ivPicOrVideoImage, ImageView ivPicOrVideoMore, ImageView ivPicOrVideoSelector, TextView tvPicOrVideoName, TextView tvPicOrVideoTime) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
