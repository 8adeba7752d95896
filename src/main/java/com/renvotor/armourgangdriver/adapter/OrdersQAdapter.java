/*
 * Binds one card per order entry: customer avatar and name, price, type, appointment time, meet
 * time, order number, creation time and a status label. Each bind sets the texts and resets the
 * optional views to visible or gone. Status 0 then shows the waiting panel with an optional remark
 * and hides the time, total and status views, and a switch on status picks the label text.
 * Visibility is set on every bind because recycled holders keep whatever the last row set.
 */
package com.renvotor.armourgangdriver.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.OrderReceive;
import com.renvotor.armourgangdriver.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrdersQAdapter extends BaseRecyclerAdapter<OrderReceive> {

    public OrdersQAdapter(Context mContext)
    {
        super(mContext, 0);
        // Assigns the inherited context field, which the bind method uses for Glide and for string
        // resources.
        this.mContext = mContext;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType)
    {
        return new MainLeftHolder(mInflater.inflate(R.layout.frag_order_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, OrderReceive model, int position)
    {
        MainLeftHolder hold = (MainLeftHolder) holder;

        // The avatar URL is the image_base_url string resource followed by the order's head value;
        // if loading fails, the wxsfd_tx mipmap is drawn instead.
        Glide.with(mContext).load(mContext.getString(R.string.image_base_url) + model.getHead()).asBitmap().error(R.mipmap.wxsfd_tx).into(hold.img_user_header);

        hold.tvUserName.setText(StringUtils.isBlank(model.getReal_name()) ? "" : model.getReal_name());

        // Unlike the pay adapter, a blank price shows "0" here; the concatenation onto "" hands
        // the check a string.
        hold.tvOrderPrice.setText(StringUtils.isBlank("" + model.getOrder_price()) ? "0" : "￥" + model.getOrder_price());

        hold.tvTypeName.setText(StringUtils.isBlank(model.getType_name()) ? "" : model.getType_name());
        hold.tvYYTime.setText(StringUtils.isBlank(model.getSubscribe_time()) ? "" : "预约时间：" + model.getSubscribe_time());

        // The total line here shows the meet time after the usage label, not a computed price.
        hold.tvTotalPrice.setText(StringUtils.isBlank(model.getMeet_time()) ? "" : "使用合计：" + model.getMeet_time());

        hold.tvOrderNo.setText(StringUtils.isBlank(model.getOrder_no()) ? "" : "订单编号：" + model.getOrder_no());
        hold.tvTime.setText(StringUtils.isBlank(model.getAdd_time()) ? "" : model.getAdd_time());


        String msg = model.getMsg();
        // Returns each optional view to its default state before the status checks, so a holder
        // last used for a waiting order shows its time, total and label again.
        hold.llWaitOrder.setVisibility(View.GONE);
        hold.tvRemark.setVisibility(View.GONE);

        hold.tvYYTime.setVisibility(View.VISIBLE);
        hold.tvTotalPrice.setVisibility(View.VISIBLE);
        hold.tvOrderStatus.setVisibility(View.VISIBLE);


        int order_status = model.getOrder_status();
        int status = model.getStatus();// 待接单0，已接单1，已完成2，已取消4
        // For waiting orders the remark, when present, is shown after a label ending in a colon.
        if (status == 0)
        {
            hold.llWaitOrder.setVisibility(View.VISIBLE);
            if (StringUtils.isBlank(msg))
            {
                hold.tvRemark.setVisibility(View.GONE);
            } else
            {
                hold.tvRemark.setVisibility(View.VISIBLE);
                hold.tvRemark.setText("订单备注:" + model.getMsg());
            }
            hold.tvYYTime.setVisibility(View.GONE);
            hold.tvTotalPrice.setVisibility(View.GONE);
            hold.tvOrderStatus.setVisibility(View.GONE);
        }

        switch (status)
        {
            case 0:
                hold.tvOrderStatus.setText("待接单");
                break;
            case 1:
                // Under status 1, order status 5, 6 or 7 gives "退款中"; any other order status gives
                // "已接单" in #2ACD41.
                if (order_status == 5 || order_status == 6 || order_status == 7)
                {
                    hold.tvOrderStatus.setText("退款中");
                } else
                {
                    hold.tvOrderStatus.setText("已接单");
                    hold.tvOrderStatus.setTextColor(Color.parseColor("#2ACD41"));
                }
                break;
            case 2:
                hold.tvOrderStatus.setText("已完成");
                break;
            // Status 3 sets no text, and neither does any value outside 0 to 5.
            case 3:
                break;
            case 4:
                hold.tvOrderStatus.setText("已取消");
                break;
            case 5:
                hold.tvOrderStatus.setText("已退款");
                break;
            default:
                break;
        }


    }

    /**
     * Finds each view of the frag_order_item card once per created row view, so binding reuses the
     * references.
     */
    private class MainLeftHolder extends RecyclerView.ViewHolder
    {

        CircleImageView img_user_header;

        TextView tvUserName;
        TextView tvTypeName;
        TextView tvYYTime;
        TextView tvOrderStatus;
        TextView tvTime;
        TextView tvTotalPrice;
        TextView tvOrderPrice;
        TextView tvOrderNo;
        TextView tvRemark;
        LinearLayout llWaitOrder;

        private MainLeftHolder(View view)
        {

            super(view);

            llWaitOrder = view.findViewById(R.id.llWaitOrder);

            img_user_header = view.findViewById(R.id.img_user_head);

            tvUserName = view.findViewById(R.id.tvUserName);
            tvTypeName = view.findViewById(R.id.tvTypeName);
            tvYYTime = view.findViewById(R.id.tvYYTime);
            tvTime = view.findViewById(R.id.tvTime);
            tvOrderStatus = view.findViewById(R.id.tvOrderStatus);
            tvTotalPrice = view.findViewById(R.id.tvTotalPrice);
            tvOrderPrice = view.findViewById(R.id.tvOrderPrice);
            tvOrderNo = view.findViewById(R.id.tvOrderNo);
            tvRemark = view.findViewById(R.id.tvRemark);


        }

    }

}
