/*
 * Binds activity announcements into newhuodong_item rows. The base adapter inflates a row, the
 * holder looks up its three text views once, and each NewHuoDongBean fills them with its advert
 * title and creation time. The role given to the constructor is passed straight to the base
 * adapter.
 */
package com.renvotor.armourgangdriver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.NewHuoDongBean;

/**
 * Description: 新活动适配器
 */
public class NewHuoDongAdapter extends BaseRecyclerAdapter<NewHuoDongBean> {
    public NewHuoDongAdapter(Context mContext,int role) {
        super(mContext, role);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new NewHuoDongViewHolder(mInflater.inflate(R.layout.newhuodong_item,parent,false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, NewHuoDongBean data, int position) {

        NewHuoDongViewHolder viewHolder = (NewHuoDongViewHolder)holder;


        viewHolder.tvNewHDContent.setText(data.getAdvertTitle());
        viewHolder.tvNewHDTitle.setText(data.getAdvertTitle());
        // The creation time is shown exactly as returned, without formatting.
        viewHolder.tvNewHDTime.setText(data.getCreateTime());

    }

    /**
     * Static, so holders keep no reference to the adapter; views are found once at creation.
     */
    private static class NewHuoDongViewHolder extends RecyclerView.ViewHolder{
        private TextView tvNewHDContent;
        private TextView tvNewHDTitle;
        private TextView tvNewHDTime;

        public NewHuoDongViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNewHDTime = itemView.findViewById(R.id.tvNewHDTime);
            tvNewHDTitle = itemView.findViewById(R.id.tvNewHDTitle);
            tvNewHDContent = itemView.findViewById(R.id.tvNewHDContent);
        }
    }

}
