/*
 * Adapter over plain strings that inflates act_news_list_item for every row. Binding sets no data,
 * so each row shows the layout as inflated.
 */
package com.renvotor.armourgangdriver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;

public class BaoDanAdapter extends BaseRecyclerAdapter<String> {

    public BaoDanAdapter(Context context) {
        super(context, 0);
        this.mContext = context;

    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // The same layout is used for every row, whatever the viewType.
        return new MainLeftHolder(mInflater.inflate(R.layout.act_news_list_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, String item, int position) {
    }

    private class MainLeftHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView img_icon;

        private MainLeftHolder(View view) {
            super(view);
        }
    }
}
