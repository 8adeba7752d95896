/*
 * Lists vehicles with their type, plate, driver phone, online state and review state, and forwards
 * taps to a RenLingOnclik callback. The isRenLing flag given at construction decides, for every
 * row, which of the two action images shows: img_renling when true, img_sxx otherwise. Each tap
 * reports only the row position, so the caller has to map it back to its own data.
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
import com.renvotor.armourgangdriver.bean.CarListBean;
import com.renvotor.armourgangdriver.utils.StringUtils;

/**
 * Description: 车辆列表适配器
 */
public class MainCarAdapter extends BaseRecyclerAdapter<CarListBean.RowsBean> {
    private boolean isRenLing;
    private RenLingOnclik renLingOnclik;

    public MainCarAdapter(Context mContext,boolean isRenLing,RenLingOnclik renLingOnclik) {
        super(mContext, 0);
        this.mContext = mContext;
        this.isRenLing = isRenLing;
        this.renLingOnclik = renLingOnclik;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MainCarHolder(mInflater.inflate(R.layout.act_main_car_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CarListBean.RowsBean data, int position) {
        MainCarHolder viewHolder = (MainCarHolder) holder;
        //业务员
        if(isRenLing){
            viewHolder.img_renling.setVisibility(View.VISIBLE);
            viewHolder.img_sxx.setVisibility(View.GONE);
        }else {
            viewHolder.img_renling.setVisibility(View.GONE);
            viewHolder.img_sxx.setVisibility(View.VISIBLE);
        }

        // Each label gets its prefix only when a value exists, and a blank value sets empty text,
        // so a recycled row does not keep old data.
        viewHolder.tv_car_type.setText(StringUtils.isBlank(data.getTypeName())?"":"类型："+data.getTypeName());
        viewHolder.tv_car_no.setText(StringUtils.isBlank(data.getCarNumber())?"":"车辆："+data.getCarNumber());
        viewHolder.tv_driver_phone.setText(StringUtils.isBlank(data.getDriverPhone())?"":"司机："+data.getDriverPhone());

        //是否上线0：离线，1：上线
        int isOnline = data.getIsOnline();
        // 0 shows the offline image and 1 the online one; any other value leaves whatever image
        // the view already had.
        if(isOnline==0){
            viewHolder.img_sxx.setImageResource(R.mipmap.xxl);
        }else if(isOnline==1){
            viewHolder.img_sxx.setImageResource(R.mipmap.sx);
        }
        //挂靠审核状态：1待提交2审核中3审核通过4审核未通过
        int examineState = data.getExamineState();
        // Maps review states 1 to 4 to their labels, so for example 3 shows 审核通过; other values
        // leave the previous text in place.
        if(examineState ==1){
            viewHolder.tv_status.setText("待提交");
        }else if(examineState ==2){
            viewHolder.tv_status.setText("审核中");
        }else if(examineState ==3){
            viewHolder.tv_status.setText("审核通过");
        }else if(examineState ==4){
            viewHolder.tv_status.setText("审核未通过");
        }

        // Listeners are set again on every bind so the captured position matches the data just
        // bound.
        viewHolder.img_renling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(renLingOnclik!=null){
                    renLingOnclik.gotoRenLing(position);
                }
            }
        });

        viewHolder.img_sxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(renLingOnclik!=null){
                    renLingOnclik.carOnlinDown(position);
                }
            }
        });
    }

    public class MainCarHolder extends RecyclerView.ViewHolder {
        ImageView img_renling;
        ImageView img_sxx;
        TextView tv_car_type;
        TextView tv_car_no;
        TextView tv_driver_phone;
        TextView tv_status;

        private MainCarHolder(View view) {
            super(view);
            img_renling = view.findViewById(R.id.img_renling);
            img_sxx = view.findViewById(R.id.img_sxx);
            tv_car_type = view.findViewById(R.id.tv_car_type);
            tv_car_no = view.findViewById(R.id.tv_car_no);
            tv_driver_phone = view.findViewById(R.id.tv_driver_phone);
            tv_status = view.findViewById(R.id.tv_status);
        }
    }

    /**
     * Receives row taps: gotoRenLing from img_renling and carOnlinDown from img_sxx, each with the
     * bound position.
     */
    public interface RenLingOnclik{
        void gotoRenLing(int position);
        void carOnlinDown(int position);
    }
}
