/*
 * Lists cancel-order reasons, each showing its text and a selected or normal icon chosen from the
 * bean's reasonState. The selection lives in the beans, so after changing it the caller has to
 * rebind the rows for the icons to change.
 */
package com.renvotor.armourgangdriver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.BaseLoadRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.CancelOrderBean;

public class CancelOrderAdapter extends BaseLoadRecyclerAdapter<CancelOrderBean> {
    public CancelOrderAdapter(Context context) {
        super(context);
    }
    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new CancelOrderAdapter.CancelOrderViewHolder(mInflater.
                inflate(R.layout.act_cancel_order_reason_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CancelOrderBean entity, int position) {
        CancelOrderViewHolder viewHolder = (CancelOrderViewHolder) holder;
        // Both branches set the icon so that a recycled holder never keeps the previous row's
        // state.
        if (entity.isReasonState()){
            viewHolder.ivCancelOrderState.setImageResource(R.mipmap.cancel_order_selecte);
        }else {
            viewHolder.ivCancelOrderState.setImageResource(R.mipmap.cancel_order_normal);
        }
        viewHolder.tvCancelOrderContent.setText(entity.getReasonName());
    }

    /**
     * Caches the row's icon and text views so each bind avoids new lookups.
     */
    private static class CancelOrderViewHolder extends RecyclerView.ViewHolder{
        // 图片
        private ImageView ivCancelOrderState;
        // 文字
        private TextView tvCancelOrderContent;
        public CancelOrderViewHolder(@NonNull View itemView) {
            super(itemView);

            tvCancelOrderContent = itemView.findViewById(R.id.tvCancelOrderContent);
            ivCancelOrderState = itemView.findViewById(R.id.ivCancelOrderState);

        }
    }
}
