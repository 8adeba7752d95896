/*
 * Shows activity announcements as picture cards from newhuodong_item_news. Each NewHuoDongBean
 * supplies its advert title as text and its advert image path, which is appended to the
 * image_base_url string resource and loaded as a picture with Glide. The context kept here is used
 * for Glide and for reading that resource.
 */
package com.renvotor.armourgangdriver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.NewHuoDongBean;

/**
 * Description: 新活动适配器
 */
public class NewHuoDongNewsAdapter extends BaseRecyclerAdapter<NewHuoDongBean> {
    private Context context;
    public NewHuoDongNewsAdapter(Context mContext,int role) {
        super(mContext, role);
        this.context = mContext;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new NewHuoDongViewHolder(mInflater.inflate(R.layout.newhuodong_item_news,parent,false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, NewHuoDongBean data, int position) {

        NewHuoDongViewHolder viewHolder = (NewHuoDongViewHolder)holder;

        viewHolder.tvNewHuoDong.setText(data.getAdvertTitle());
        // Glide is tied to the context passed at construction, and the app logo is shown if the
        // image fails to load.
        Glide.with(context)
                .load(context.getString(R.string.image_base_url)+data.getAdvertImg()).error(R.mipmap.app_logo)
                .into(viewHolder.ivNewHuoDong);
    }

    /**
     * Static holder that keeps only the two views found at creation.
     */
    private static class NewHuoDongViewHolder extends RecyclerView.ViewHolder{
        private TextView tvNewHuoDong;
        private ImageView ivNewHuoDong;

        public NewHuoDongViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNewHuoDong = itemView.findViewById(R.id.tvNewHuoDong);
            ivNewHuoDong = itemView.findViewById(R.id.ivNewHuoDong);
        }
    }

}
