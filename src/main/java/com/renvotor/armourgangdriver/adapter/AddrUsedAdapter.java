/*
 * Shows used addresses, with the park address as the title, the detail as the content, and the
 * contact name and phone joined by one space. layoutResId is passed to the base class unchanged.
 * The row view itself always comes from act_addr_used_item.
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
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.AddrListChooseBean;

public class AddrUsedAdapter extends BaseRecyclerAdapter<AddrListChooseBean> {


    public AddrUsedAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new AddrUsedViewHolder(mInflater.inflate(R.layout.act_addr_used_item,parent,false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, AddrListChooseBean item, int position) {
        final AddrUsedViewHolder addrUsedHolder = (AddrUsedViewHolder) holder;
        addrUsedHolder.tvAddrContent.setText(item.getAddressDetail());
        // Name and phone are joined with a single space, so A and 123 give "A 123". A null value
        // shows as the text null.
        addrUsedHolder.tvAddrName_Phone.setText(item.getConnectName()+" "+item.getConnectPhone());
        addrUsedHolder.tvAddrTitle.setText(item.getParkAddress());

    }

    /**
     * The holder is a static class, so it keeps no reference to the adapter. Its views are looked
     * up once for each inflated row.
     */
    private static class AddrUsedViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivAddrEdit;
        private TextView tvAddrTitle;
        private TextView tvAddrContent;
        private TextView tvAddrName_Phone;

        public AddrUsedViewHolder(@NonNull View view) {
            super(view);
            ivAddrEdit = view.findViewById(R.id.ivAddrEdit);
            tvAddrTitle = view.findViewById(R.id.tvAddrTitle);
            tvAddrContent = view.findViewById(R.id.tvAddrContent);
            tvAddrName_Phone = view.findViewById(R.id.tvAddrName_Phone);
        }
    }
}
