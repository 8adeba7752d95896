/*
 * Feeds CarTypeGGBean items to an AdapterView through BaseAdapter, reading the caller's list
 * directly. getView reuses recycled views through a holder kept in the view tag, sets the
 * standards name and has Glide load the image. The image URL is the image_base_url string resource
 * followed by the item's image path.
 */
package com.renvotor.armourgangdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.bean.CarTypeGGBean;

import java.util.List;

public class CarTypeSelectGvAdapter extends BaseAdapter {

    /**
     * Kept by reference, not copied, so getCount and getView always reflect the caller's current
     * list.
     */
    private List<CarTypeGGBean> list;
    private Context context;

    public CarTypeSelectGvAdapter(List<CarTypeGGBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CarGvSelectViewHolder carGvSelectViewHolder ;
        // A new view is inflated only when none is recycled, and its holder is stored in the tag
        // for later reuse.
        if (view == null){
            carGvSelectViewHolder = new CarGvSelectViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.car_type_select_item,null);
            carGvSelectViewHolder.tvCarTypeSelectItem = view.findViewById(R.id.tvCarTypeSelectItem);
            carGvSelectViewHolder.ivCarTypeSelect = view.findViewById(R.id.ivCarTypeSelect);
            view.setTag(carGvSelectViewHolder);
        }else {
            carGvSelectViewHolder = (CarGvSelectViewHolder) view.getTag();
        }
        carGvSelectViewHolder.tvCarTypeSelectItem.setText(list.get(i).getStandardsName());
        // The URL is built by plain string concatenation, and dccc is shown if loading fails.
        Glide.with(context)
                .load(context.getString(R.string.image_base_url)+list.get(i).getStandardsImg())
                .error(R.mipmap.dccc)
                .into(carGvSelectViewHolder.ivCarTypeSelect);
        return view;
    }
    /**
     * Caches the icon and name views of one grid cell.
     */
    private static class CarGvSelectViewHolder {
        private ImageView ivCarTypeSelect;
        private TextView tvCarTypeSelectItem;
    }
}
