/*
 * Lists messages in act_news_list_item rows, setting each MessageInfo's add time and notice text
 * into the date and content views.
 */
package com.renvotor.armourgangdriver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.MessageInfo;

/**
 * Description: 消息列表
 */
public class NewsListAdapter extends BaseRecyclerAdapter<MessageInfo> {

    public NewsListAdapter(Context mContext) {
        super(mContext, 0);
        this.mContext = mContext;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // This holder class is private to this adapter and separate from the menu adapter's holder
        // of the same name.
        return new MainLeftHolder(mInflater.inflate(R.layout.act_news_list_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, MessageInfo data, int position) {

        MainLeftHolder viewHolder = (MainLeftHolder) holder;

        // Both values are set exactly as returned, without formatting or blank checks.
        viewHolder.tvNewsListDate.setText(data.getAdd_time());
        viewHolder.tvNewsListContent.setText(data.getNotice());

    }

    /**
     * Looks up all three text views once at creation; binding fills only the date and the content.
     */
    private class MainLeftHolder extends RecyclerView.ViewHolder {
        TextView tvNewsListTitle;
        TextView tvNewsListDate;
        TextView tvNewsListContent;

        private MainLeftHolder(View view) {
            super(view);
            tvNewsListTitle = view.findViewById(R.id.tvNewsListTitle);
            tvNewsListDate = view.findViewById(R.id.tvNewsListDate);
            tvNewsListContent = view.findViewById(R.id.tvNewsListContent);

        }
    }

}
