/*
 * Shows address rows, each with a title line, a detail line, a delete label and a divider. Taps go
 * back to the caller through EditAddressInfOnClickListener with the row's bound position. Tapping
 * the row asks for an edit and tapping the delete label asks for a delete, and the caller decides
 * what either does. The delete label stays hidden on the first two rows, and the divider is hidden
 * on the last row.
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
import com.renvotor.armourgangdriver.bean.AddrListChooseBean;
import com.renvotor.armourgangdriver.utils.StringUtils;

public class AddAddrUserAda extends BaseRecyclerAdapter<AddrListChooseBean> {

    private EditAddressInfOnClickListener editAddressInfOnClickListener;

    public AddAddrUserAda(Context context, EditAddressInfOnClickListener editAddressInfOnClickListener) {
        // The row layout is fixed in onCreateDefaultViewHolder, and the base class receives 0
        // here.
        super(context, 0);
        this.editAddressInfOnClickListener = editAddressInfOnClickListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new BankCardHolder(mInflater.inflate(R.layout.layout_car_addr, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, AddrListChooseBean item, final int position) {
        final BankCardHolder addAddrHolder = (BankCardHolder) holder;
        // Blank values are shown as empty text instead of being passed to setText.
        addAddrHolder.tv_add_addr1.setText(StringUtils.isBlank(item.getParkAddress()) ? "" : item.getParkAddress());
        addAddrHolder.tv_add_addr2.setText(StringUtils.isBlank(item.getAddressDetail()) ? "" : item.getAddressDetail());
        // Positions 0 and 1 never get a delete label, so those entries can only be edited. Both
        // branches set visibility because a recycled holder keeps the state of the row it showed
        // before.
        if (position == 0 || position == 1) {
            addAddrHolder.tv_delete.setVisibility(View.GONE);
        } else {
            addAddrHolder.tv_delete.setVisibility(View.VISIBLE);
        }
        if (getItemCount() - 1 == position) { // 最后一个不要显示line
            addAddrHolder.img_line.setVisibility(View.GONE);
        } else {
            addAddrHolder.img_line.setVisibility(View.VISIBLE);
        }

        // This second check is the one that takes effect, so the last row's divider ends INVISIBLE
        // and keeps its space. For example, with 3 items row 2 hides the divider while rows 0 and
        // 1 show it.
        if (getItemCount() - 1 == position) { // 最后一个不要显示line
            addAddrHolder.img_line.setVisibility(View.INVISIBLE);
        } else {
            addAddrHolder.img_line.setVisibility(View.VISIBLE);
        }
        // The position is captured when the row is bound, and the callbacks receive that value.
        addAddrHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the listener passed in is null, taps on the row and on delete do nothing.
                    if (null != editAddressInfOnClickListener) {
                        editAddressInfOnClickListener.deleteAddress(position);
                    }
                }
            });
        addAddrHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (null != editAddressInfOnClickListener) {
                        editAddressInfOnClickListener.editAddress(position);
                    }
                }
            });
    }

    /**
     * Both callbacks receive the adapter position that was bound to the tapped row.
     */
    public interface EditAddressInfOnClickListener {
        void editAddress(int position);
        void deleteAddress(int position);
    }

    private class BankCardHolder extends RecyclerView.ViewHolder {
        TextView tv_add_addr1; // 标题
        TextView tv_add_addr2; // 内容
        TextView tv_delete; // 删除
        ImageView img_line;

        private BankCardHolder(View view) {
            super(view);
            tv_add_addr1 = view.findViewById(R.id.tv_add_addr1);
            tv_add_addr2 = view.findViewById(R.id.tv_add_addr2);
            tv_delete = view.findViewById(R.id.tv_delete);
            img_line = view.findViewById(R.id.img_line);
        }
    }
}
