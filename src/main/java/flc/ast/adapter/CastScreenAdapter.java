/*
 * Binds discovered cast receivers to rows, each showing the receiver's name and an icon that
 * reflects whether it is connected. convert fills in the name, and onBindViewHolder sets the icon
 * after the superclass binding, on every bind.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import flc.ast.databinding.ItemCastScreenBinding;

import hytg.rkal.ayer.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class CastScreenAdapter extends BaseDBRVAdapter<LelinkServiceInfo, ItemCastScreenBinding> {

    public int selectedPosition = -1;

    public CastScreenAdapter() {
        super(R.layout.item_cast_screen, 0);
    }

    @Override public void convert(BaseDataBindingHolder<ItemCastScreenBinding> holder, LelinkServiceInfo item) {
        super.convert(holder, item);
        holder.getDataBinding().tvCastScreenName.setText(item.getName());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDataBindingHolder<ItemCastScreenBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Picked from isConnect() of the item at this position, so rebinding after a connection
        // change swaps the icon.
        holder.getDataBinding().ivCastScreenConnect.setImageResource(getItem(position).isConnect() ? R.drawable.aaylj : R.drawable.aalianjie);
    }
}
