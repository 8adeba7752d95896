/*
 * Lists frequently used addresses, each showing the park address, the address detail, and a
 * contact line made of name and phone. Taps on the edit icon are sent to an EditAddrClickLitener
 * with the row's position. Only the icon is clickable, since no listener is set on the row itself.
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
import com.renvotor.armourgangdriver.bean.AddrListBean;

public class AddrOftenAdapter extends BaseRecyclerAdapter<AddrListBean.RowsBean> {


    private EditAddrClickLitener editAddrClickLitener;

    public AddrOftenAdapter(Context context, EditAddrClickLitener editAddrClickLitener) {
        super(context, 0);
        this.editAddrClickLitener = editAddrClickLitener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new LocationHolder(mInflater.inflate(R.layout.item_addr_often, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, AddrListBean.RowsBean item, final int position) {
        LocationHolder locationHolder = (LocationHolder) holder;
        locationHolder.tv_address1.setText(item.getParkAddress());
        locationHolder.tv_address2.setText(item.getAddressDetail());
        // Name and phone are joined with three spaces, so name A and phone 123 show as "A   123".
        // A null part appears as the text null because of string concatenation.
        locationHolder.tv_name_phone.setText(item.getConnectName()+"   "+item.getConnectPhone());
        // A new listener is attached on every bind, so a recycled icon reports the position of the
        // row it now shows.
        locationHolder.img_edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A null listener makes the icon tap do nothing.
                if (null != editAddrClickLitener) {
                    editAddrClickLitener.editAddrOften(position);
                }
            }
        });
    }

    public interface EditAddrClickLitener {
        void editAddrOften(int position);
    }


    private class LocationHolder extends RecyclerView.ViewHolder {
        TextView tv_address1; // 标题
        TextView tv_address2; // 内容
        TextView tv_name_phone; // 姓名电话
        ImageView img_edit; // 编辑图标

        private LocationHolder(View view) {
            super(view);
            tv_address1 = view.findViewById(R.id.tv_address1);
            tv_address2 = view.findViewById(R.id.tv_address2);
            tv_name_phone = view.findViewById(R.id.tv_name_phone);
            img_edit = view.findViewById(R.id.img_edit);
        }
    }
}
