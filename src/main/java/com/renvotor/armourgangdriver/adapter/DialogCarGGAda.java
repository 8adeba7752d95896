/*
 * Lists car specification choices for a dialog. The base adapter asks for a holder built from
 * dialog_car_type_item, then binds each CarTypeGGBean by showing its standards name in the row's
 * single text view.
 */
package com.renvotor.armourgangdriver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.CarTypeGGBean;
import com.renvotor.armourgangdriver.utils.StringUtils;

/**
 * Description: 车辆规格选择适配器
 */
public class DialogCarGGAda extends BaseRecyclerAdapter<CarTypeGGBean> {


    public DialogCarGGAda(Context mContext){
        super(mContext,0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MyCourseListHolder(mInflater.inflate(R.layout.dialog_car_type_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CarTypeGGBean data, int position) {

        MyCourseListHolder viewHolder = (MyCourseListHolder)holder;
        String name = data.getStandardsName();
        // setText runs on every bind, with an empty string when StringUtils.isBlank reports the
        // name blank, so a recycled row never keeps the previous row's name.
        viewHolder.tv_name.setText(StringUtils.isBlank(name)?"":name);
    }

    /**
     * Holds the one text view, found once at creation, so binding does no repeated lookups.
     */
    private class MyCourseListHolder extends RecyclerView.ViewHolder{
        TextView tv_name;

        private MyCourseListHolder(View view){
            super(view);

            tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
