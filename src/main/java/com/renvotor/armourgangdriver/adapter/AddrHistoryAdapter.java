/*
 * Lists address history rows as two text lines, with the park address as the title and the address
 * detail below it. The adapter adds no click handling. Each row's text views are looked up once in
 * the holder and filled again on every bind.
 */
package com.renvotor.armourgangdriver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.AddrListBean;

public class AddrHistoryAdapter extends BaseRecyclerAdapter<AddrListBean.RowsBean> {

    public AddrHistoryAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new LocationHolder(mInflater.inflate(R.layout.act_search_addr_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, AddrListBean.RowsBean item, int position) {
        LocationHolder locationHolder = (LocationHolder) holder;
        // Both fields are set on every bind, so a recycled row never keeps the text of its earlier
        // row.
        locationHolder.tvInfo.setText(item.getParkAddress());
        locationHolder.tvAddress.setText(item.getAddressDetail());
    }

    private class LocationHolder extends RecyclerView.ViewHolder {
        TextView tvInfo; // 标题
        TextView tvAddress; // 内容

        private LocationHolder(View view) {
            super(view);
            tvInfo = view.findViewById(R.id.location_info);
            tvAddress = view.findViewById(R.id.location_address);
        }
    }
}
