/*
 * Binds coupons into coupon_invalid rows showing the amount, the title, a spend threshold line and
 * the validity dates. Each field comes straight from the CouponBean getters.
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

public class CouponInvaildAdapter extends BaseLoadRecyclerAdapter<CouponBean> {
    public CouponInvaildAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new CouponInvaildAdapter.CouponInvaildViewHolder(mInflater
                .inflate(R.layout.coupon_invalid, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder,
                                           CouponBean couponBean, int position) {
        // Every text is set on every bind, so recycled rows show nothing left over from the
        // previous coupon.
        CouponInvaildViewHolder viewHolder = (CouponInvaildViewHolder) holder;

        // 优惠券金额
        viewHolder.tvCouponInvalidMoney.setText(couponBean.getCouponAmount() + "");
        // 优惠券标题
        viewHolder.tvCouponInvalidTitle.setText(couponBean.getCouponName());
        // 满减金额优惠券金额
        viewHolder.tvCouponInvalidContent.setText("满" +
                couponBean.getFullReducAmount() + "减" + couponBean.getCouponAmount());
        // 使用时间
        viewHolder.tvCouponInvalidDate.setText(couponBean.getStartTime() + "-" + couponBean.getEndTime());


    }
    /**
     * Caches the views of one coupon_invalid row.
     */
    private static class CouponInvaildViewHolder extends RecyclerView.ViewHolder {
        // 优惠券金额
        TextView tvCouponInvalidMoney;
        // 标题
        TextView tvCouponInvalidTitle;
        // 满减说明
        TextView tvCouponInvalidContent;
        // 时间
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
