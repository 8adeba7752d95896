/*
 * Lists city areas. Tapping an area name posts a CommonEnity tagged cityAreaInfo, carrying that
 * area's bean, to the default EventBus and then finishes the hosting Activity. Any subscriber to
 * that event receives the chosen area.
 */
package com.renvotor.armourgangdriver.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.bean.CityAreaBean;
import com.renvotor.armourgangdriver.view.eventbus.CommonEnity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityAreaAdapter extends RecyclerView.Adapter<CityAreaAdapter.ViewHolder> {
    private List<CityAreaBean> mDatas;
    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * The context has to be an Activity, because the click handler casts it in order to call
     * finish.
     */
    public CityAreaAdapter(Context context, List<CityAreaBean> datas) {
        this.mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_arealist, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CityAreaBean listCityBean = mDatas.get(position);
        // When the name is null, neither the text nor the listener is set, so a recycled holder
        // keeps the previous row's text and click target.
        if (listCityBean.getName() != null) {
            holder.tvCityName.setText(listCityBean.getName());

            holder.tvCityName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posting before finish means subscribers get the choice before the screen
                    // closes.
                    EventBus.getDefault().post(new CommonEnity<>("cityAreaInfo",listCityBean));
                    ((Activity)mContext).finish();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCityName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCityName = itemView.findViewById(R.id.tvCityName);
        }
    }
}
