/*
 * Shows AMap points of interest as search result rows. Each PoiItem is bound into
 * act_search_addr_item, with its title on one line and its snippet as the address.
 */
package com.renvotor.armourgangdriver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;

/**
 * Description: 地址
 */
public class LocationAdapter extends BaseRecyclerAdapter<PoiItem> {
    public LocationAdapter(Context mContext) {
        super(mContext, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new LocationHolder(mInflater.inflate(R.layout.act_search_addr_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, PoiItem data, int position) {

        LocationHolder viewHolder = (LocationHolder) holder;
        String title = data.getTitle();
        String Address = data.getSnippet();
        // Both values are set as PoiItem returns them, without blank checks.
        viewHolder.tvInfo.setText(title);
        viewHolder.tvAddress.setText(Address);

    }

    /**
     * Caches the two text views at creation so binding does no lookups.
     */
    private class LocationHolder extends RecyclerView.ViewHolder {

        TextView tvInfo;
        TextView tvAddress;

        private LocationHolder(View view) {
            super(view);
            tvInfo = view.findViewById(R.id.location_info);
            tvAddress = view.findViewById(R.id.location_address);
        }
    }
}
