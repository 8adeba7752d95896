/*
 * Shows each address of an order's detail as one row with two text lines, the park address above
 * the address detail, in the submit-address row layout. The create method inflates that row and
 * wraps it in the private holder, which finds the two text views once. The bind method then fills
 * those cached views for each entry.
 */
package com.renvotor.armourgangdriver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.OrderDeatilUserBean;
import com.renvotor.armourgangdriver.utils.StringUtils;

public class OrderDetailAddrAda extends BaseRecyclerAdapter<OrderDeatilUserBean.OrderDetailBean.OrderAddressListBean>
{

    public OrderDetailAddrAda(Context mContext)
    {
        super(mContext, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType)
    {
        return new BankCardHolder(mInflater.inflate(R.layout.layout_car_addr_submit, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, OrderDeatilUserBean.OrderDetailBean.OrderAddressListBean model, int position)
    {
        BankCardHolder hold = (BankCardHolder) holder;
        // A blank park address is shown as an empty string rather than the raw value, and the next
        // line does the same for the detail. Both lines are set on every bind, so a reused holder
        // never keeps text from an earlier address.
        hold.tv_add_addr1.setText(StringUtils.isBlank(model.getParkAddress()) ? "" : model.getParkAddress());
        hold.tv_add_addr2.setText(StringUtils.isBlank(model.getAddressDetail()) ? "" : model.getAddressDetail());
    }

    private class BankCardHolder extends RecyclerView.ViewHolder
    {

        TextView tv_add_addr1;
        TextView tv_add_addr2;

        private BankCardHolder(View view)
        {
            super(view);

            tv_add_addr1 = view.findViewById(R.id.tv_add_addr1);
            tv_add_addr2 = view.findViewById(R.id.tv_add_addr2);

        }

    }

}
