/*
 * Adapts a list of relative image paths to a read-only grid. Each cell inflates item_order_pic,
 * and Glide loads the image from the base URL resource plus the path, showing defult_logo when
 * loading fails. The list is held by reference, so changes to it appear after a data-set change
 * notification.
 */
package com.renvotor.armourgangdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renvotor.armourgangdriver.R;

import java.util.List;

/**
 * 订单图片的只读九宫格：按服务器路径加载图片，没有添加、删除按钮。
 */
public class GridViewAddImges4Adpter extends BaseAdapter {

    private List<String> datas;
    private Context context;
    private LayoutInflater inflater;

    public GridViewAddImges4Adpter(List<String> datas, Context c) {
        this.datas = datas;
        this.context = c;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid instead of a failure.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled cells are reused, so only new cells are inflated.
            convertView = inflater.inflate(R.layout.item_order_pic, parent, false);
        }
        // The base URL and the path are joined with no separator, so image_base_url must end in
        // any slash the path lacks. The cast requires the root of item_order_pic to be an
        // ImageView.
        Glide.with(context).load(context.getString(R.string.image_base_url) + datas.get(position))
                .error(R.mipmap.defult_logo).into((ImageView) convertView);
        return convertView;
    }
}
