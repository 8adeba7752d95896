/*
 * Binds each CarTypeGGBean's standards name into a car_type_select_item row, passing the
 * constructor's int argument straight to the base adapter.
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
import com.renvotor.armourgangdriver.bean.CarTypeGGBean;

public class CarTypeSelectAdapter extends BaseRecyclerAdapter<CarTypeGGBean> {
    /**
     * The int is forwarded unchanged to BaseRecyclerAdapter.
     */
    public CarTypeSelectAdapter(Context context, int i) {
        super(context, i);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new CarTypeSelectViewHolder(mInflater.
                inflate(R.layout.car_type_select_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder,
                                           CarTypeGGBean carTypeGGBean, int position) {
        CarTypeSelectViewHolder viewHolder = (CarTypeSelectViewHolder) holder;
        // Only the standards name text is set for each row.
        viewHolder.tvCarTypeSelectItem.setText(carTypeGGBean.getStandardsName());

    }

    /**
     * Holds the icon and text views found in car_type_select_item.
     */
    private static class CarTypeSelectViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCarTypeSelect;
        private TextView tvCarTypeSelectItem;
        public CarTypeSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCarTypeSelectItem = itemView.findViewById(R.id.tvCarTypeSelectItem);
            ivCarTypeSelect = itemView.findViewById(R.id.ivCarTypeSelect);
        }
    }
}
