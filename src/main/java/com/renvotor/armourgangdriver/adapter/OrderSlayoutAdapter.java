/*
 * Lists the park addresses of an order, one text line per address in the order_slayout_item
 * layout. The caller chooses the view type, which goes straight to the base adapter. The bind
 * method reads only the park address of each entry.
 */
package com.renvotor.armourgangdriver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.OrderReceivedBean;

public class OrderSlayoutAdapter extends BaseRecyclerAdapter<OrderReceivedBean.OrderDetailBean.OrderAddressListBean> {
    public OrderSlayoutAdapter(Context context,int viewType) {
        super(context,viewType);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new SlayoutViewHolder(mInflater.inflate(R.layout.order_slayout_item,parent,false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, OrderReceivedBean.OrderDetailBean.OrderAddressListBean model, int position) {
        SlayoutViewHolder viewHolder = (SlayoutViewHolder) holder;
        // Unlike the other address adapters, no blank check is made here: the park address value
        // is passed to setText as it is.
        viewHolder.tvOrderSlayoutItem.setText(model.getParkAddress());

    }

    /**
     * Static, so the holder keeps no reference to the adapter instance.
     */
    private static class SlayoutViewHolder extends RecyclerView.ViewHolder{
        TextView tvOrderSlayoutItem;
        public SlayoutViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOrderSlayoutItem= itemView.findViewById(R.id.tvOrderSlayoutItem);

        }
    }
}
