/*
 * Binds one card per service order: car type, car standard, status label, work time, price, an
 * optional phone line and a nested list of the order's addresses. The status label comes from
 * orderState, and the phone line from the login type read on each bind. The address list comes
 * from a new OrderServiceAddrAda filled with that order's addresses every time the row is bound.
 */
package com.renvotor.armourgangdriver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.OrdersByServiceBean;
import com.renvotor.armourgangdriver.utils.StringUtils;

public class OrdersServiceAdapter extends BaseRecyclerAdapter<OrdersByServiceBean.RowsBean> {
    /**
     * This private field hides the inherited mContext; every use in this class reads this one.
     */
    private Context mContext;
    /**
     * Holds the login type read during the most recent bind; it is fetched again for every row.
     */
    private int loginType;

    public OrdersServiceAdapter(Context mContext) {
        super(mContext, 0);
        this.mContext = mContext;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MainLeftHolder(mInflater.inflate(R.layout.frag_order_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, OrdersByServiceBean.RowsBean model, int position) {
        MainLeftHolder hold = (MainLeftHolder) holder;

        hold.tvCarType.setText(StringUtils.isBlank(model.getTypeName()) ? "" : model.getTypeName());
        hold.tvCarGuiGe.setText(StringUtils.isBlank(model.getStandardsName()) ? "" : model.getStandardsName());

        int orderState = model.getOrderState();
        // orderState values 1 to 8 run from awaiting payment to cancelled. There is no default
        // branch, so any other value leaves the label untouched.
        switch (orderState) {
            case 1:
                hold.tvOrderStatus.setText("待支付");
                break;
            case 2:
                hold.tvOrderStatus.setText("待接单");
                break;
            case 3:
                hold.tvOrderStatus.setText("已接单");
                break;
            case 4:
                hold.tvOrderStatus.setText("作业中");
                break;
            case 5:
                hold.tvOrderStatus.setText("待确认");
                break;
            case 6:
                hold.tvOrderStatus.setText("已完成");
                break;
            case 7:
                hold.tvOrderStatus.setText("已评论");
                break;
            case 8:
                hold.tvOrderStatus.setText("已取消");
                break;

        }


        // -1 is passed as the second argument to getLoginType. Type 2 shows the car number and the
        // bus phone separated by three spaces, type 3 hides the line, and any other value leaves
        // its visibility as it was.
        loginType = AccountHelper.getLoginType(mContext, -1);
        if (loginType == 2) {
            hold.tvPhone.setVisibility(View.VISIBLE);
            hold.tvPhone.setText(model.getCarNumber()+"   "+model.getBusPhone());
        }else if (loginType==3){
            hold.tvPhone.setVisibility(View.GONE);
        }

        hold.tvTime.setText(StringUtils.isBlank(model.getWorkTime()) ? "" : model.getWorkTime());

        // The price is appended after ¥ without a blank check.
        hold.tvPrice.setText("¥" + model.getOrderPrice());


        // A new address adapter and layout manager are built on every bind. The addresses are
        // added before the adapter is attached, so the nested list has its rows when it is first
        // laid out.
        OrderServiceAddrAda addrAda = new OrderServiceAddrAda(mContext);
        hold.recycle_view_addr.setLayoutManager(new LinearLayoutManager(mContext));
        addrAda.addAll(model.getOrderAddressList());
        hold.recycle_view_addr.setAdapter(addrAda);

        // Disabling nested scrolling keeps the inner address list out of scroll gestures, leaving
        // scrolling to the outer order list.
        hold.recycle_view_addr.setNestedScrollingEnabled(false);

    }

    private class MainLeftHolder extends RecyclerView.ViewHolder {

        TextView tvCarType;
        TextView tvCarGuiGe;
        TextView tvTime;
        TextView tvPrice;
        TextView tvPhone;
        TextView tvOrderStatus;
        RecyclerView recycle_view_addr;


        private MainLeftHolder(View view) {
            super(view);

            tvCarType = view.findViewById(R.id.tvCarType);
            tvCarGuiGe = view.findViewById(R.id.tvCarGuiGe);
            tvPrice = view.findViewById(R.id.tvPrice);
            tvOrderStatus = view.findViewById(R.id.tvOrderStatus);
            tvTime = view.findViewById(R.id.tvTime);
            tvPhone = view.findViewById(R.id.tvPhone);
            recycle_view_addr = view.findViewById(R.id.recycle_view_addr);

        }

    }

}
