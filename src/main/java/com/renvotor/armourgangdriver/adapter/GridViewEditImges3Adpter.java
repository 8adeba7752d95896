/*
 * Feeds a GridView of picture tiles for editing, with at most three pictures shown. Each
 * PicShowBean becomes a thumbnail with a delete button, and while fewer than three exist, one
 * extra tile shows the add picture. getCount sizes the grid from the caller's list, and getView
 * decides per position whether a cell is a picture or the add tile. Delete taps go to the listener
 * set through setmItemClickListener, and the caller changes the list and notifies the adapter.
 */
package com.renvotor.armourgangdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.bean.PicShowBean;

import java.io.File;
import java.util.List;

public class GridViewEditImges3Adpter extends BaseAdapter {

    private List<PicShowBean> datas;

    private Context context;
    private LayoutInflater inflater;
    private int maxImages = 0;


    public GridViewEditImges3Adpter(List<PicShowBean> datas,Context c) {
        this.datas = datas;
        this.context = c;
        inflater = LayoutInflater.from(c);
    }



    /**
     * Reports how many pictures the list holds right now.
     */
    public int getMaxImages(){

        return datas.size();
    }

    @Override
    public int getCount() {
        // Adds one cell for the add tile until three pictures exist: 0 pictures give 1 cell, 2
        // give 3 cells, and 3 give 3 cells with no add tile.
        return datas.size() >= 3 ? datas.size() : datas.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Reuses a recycled cell's holder from its tag, inflating and tagging a new one only when
        // the grid passes no view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_published_grida, parent, false);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Positions inside the list are pictures; the single position past the end is the add
        // tile.
        if (datas != null && position < datas.size()) {
            // Local pictures load from a file path, others from the image_base_url string resource
            // followed by the stored path; the default logo shows if loading fails.
            if(datas.get(position).isLocal()){
                File file = new File(datas.get(position).getUrl());
                Glide.with(context).load(file).error(R.mipmap.defult_logo).into(holder.ivimage);
            }else {
                Glide.with(context).load(context.getString(R.string.image_base_url)+datas.get(position).getUrl()).error(R.mipmap.defult_logo).into(holder.ivimage);
            }
            holder.btdel.setVisibility(View.VISIBLE);
            // The button id is passed to the listener with the position, so the handler can tell
            // which control was tapped.
            final int del = holder.btdel.getId();
            holder.btdel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener!=null){
                        mItemClickListener.onItemClick(position,del);
                    }
                }
            });
        } else {
            // The add tile hides the delete button, because a recycled picture cell may arrive
            // with it visible.
            Glide.with(context).load(R.mipmap.scdz).priority(Priority.HIGH).into(holder.ivimage);
            holder.btdel.setVisibility(View.GONE);
        }

        return convertView;
    }

    public class ViewHolder {
        public final ImageView ivimage;
        public  final ImageButton btdel;

        public final View root;

        public ViewHolder(View root) {
            ivimage = root.findViewById(R.id.iv_image);
            btdel = root.findViewById(R.id.bt_del);
            this.root = root;
        }
    }

    private OnItemClickListener mItemClickListener;

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener{

        void onItemClick(int position, int id);
    }
}
