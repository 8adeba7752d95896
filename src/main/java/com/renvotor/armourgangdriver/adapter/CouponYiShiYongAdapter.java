/*
 * Binds coupon records into a loading-capable recycler list, one card per CouponBean, using the
 * coupon_invalid_useing layout. The base adapter calls onCreateDefaultViewHolder to inflate a card
 * and wrap it in a holder that looks up its text views once. It then calls onBindDefaultViewHolder
 * with each item to fill those views.
 */
package com.renvotor.armourgangdriver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.BaseLoadRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.CouponBean;

public class CouponYiShiYongAdapter extends BaseLoadRecyclerAdapter<CouponBean> {
    public CouponYiShiYongAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that the RecyclerView, not this call, adds the card
        // to the parent.
        return new CouponInvaildViewHolder(mInflater.inflate(R.layout.coupon_invalid_useing,parent,false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CouponBean data, int position) {
        CouponInvaildViewHolder viewHolder = (CouponInvaildViewHolder)holder;

        // The empty-string prefix turns the amount into text, since a number passed straight to
        // setText would be read as a string resource id.
        viewHolder.tvCouponInvalidMoney.setText(""+data.getCouponAmount());
        viewHolder.tvCouponInvalidTitle.setText(data.getCouponName());
        // Builds the condition line from the threshold and the discount amount; for example, a
        // threshold of 100 and an amount of 10 give 满100减10.
        viewHolder.tvCouponInvalidContent.setText("满"+data.getFullReducAmount()+"减"+data.getCouponAmount());
        // Start and end times are joined with a hyphen exactly as returned, with no date
        // formatting.
        viewHolder.tvCouponInvalidDate.setText(data.getStartTime()+"-"+data.getEndTime());

    }

    private static class CouponInvaildViewHolder extends RecyclerView.ViewHolder{
        TextView tvCouponInvalidTitle;
        TextView tvCouponInvalidMoney;
        TextView tvCouponInvalidContent;
        TextView tvCouponInvalidDate;
        TextView tvCouponInvalidSubmit;

        public CouponInvaildViewHolder(@NonNull View itemView) {
            super(itemView);

            tvCouponInvalidTitle = itemView.findViewById(R.id.tvCouponInvalidTitle);
            tvCouponInvalidMoney = itemView.findViewById(R.id.tvCouponInvalidMoney);
            tvCouponInvalidContent = itemView.findViewById(R.id.tvCouponInvalidContent);
            tvCouponInvalidDate = itemView.findViewById(R.id.tvCouponInvalidDate);
            tvCouponInvalidSubmit = itemView.findViewById(R.id.tvCouponInvalidSubmit);
        }
    }

}
