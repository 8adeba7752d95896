/*
 * Binds coupons into coupon_useing rows showing a yen-prefixed amount, the title, a spend
 * threshold line and the validity dates. The values are read straight from CouponBean on each
 * bind.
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
import com.renvotor.armourgangdriver.bean.CouponBean;

public class CouponUseingAdapter extends BaseLoadRecyclerAdapter<CouponBean> {
    public CouponUseingAdapter(Context context) {
        super(context);
    }
    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new CouponUseingViewHolder(mInflater
                .inflate(R.layout.coupon_useing, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder,
                                           CouponBean couponBean, int position) {
        // Every text is set on every bind, so recycled rows show nothing left over from the
        // previous coupon.
        CouponUseingViewHolder viewHolder = (CouponUseingViewHolder) holder;

        // 优惠券金额
        viewHolder.tvCouponUseingMoney.setText("¥" + couponBean.getCouponAmount());
        // 优惠券标题
        viewHolder.tvCouponUseingTitle.setText(couponBean.getCouponName());
        // 满减金额优惠券金额
        viewHolder.tvCouponUseingContent.setText("满" +
                couponBean.getFullReducAmount() + "减" + couponBean.getCouponAmount());
        // 使用时间
        viewHolder.tvCouponUseingDate.setText(couponBean.getStartTime() + "-" + couponBean.getEndTime());


    }

    /**
     * Caches the views of one coupon_useing row.
     */
    private static class CouponUseingViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCouponUseingSumit;
        // 优惠券金额
        TextView tvCouponUseingMoney;
        // 标题
        TextView tvCouponUseingTitle;
        // 满减说明
        TextView tvCouponUseingContent;
        // 时间
        TextView tvCouponUseingDate;
        public CouponUseingViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCouponUseingSumit = itemView.findViewById(R.id.ivCouponUseingSumit);
            tvCouponUseingMoney = itemView.findViewById(R.id.tvCouponUseingMoney);
            tvCouponUseingTitle = itemView.findViewById(R.id.tvCouponUseingTitle);
            tvCouponUseingContent = itemView.findViewById(R.id.tvCouponUseingContent);
            tvCouponUseingDate = itemView.findViewById(R.id.tvCouponUseingDate);

        }
    }
}
