/*
 * Fills a pop-up list of bank cards. Each row shows the bank name with the last four characters of
 * the account in brackets, and a check image that follows the item's balanceTxState flag. The
 * adapter only reads that flag, so the caller must set the flags and refresh the list to move the
 * check mark.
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
import com.renvotor.armourgangdriver.bean.BankListBean;

public class BalanceTxPopAdapter extends BaseRecyclerAdapter<BankListBean> {

    public BalanceTxPopAdapter(Context context, int mode) {
        super(context, mode);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new BalanceTxViewHolder(mInflater.inflate(R.layout.balance_tx_pop_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, BankListBean item, int position) {
        BalanceTxViewHolder balanceTxHolder = (BalanceTxViewHolder) holder;
        StringBuffer buffer = new StringBuffer();
        // The account must be non-null and at least four characters long, or substring throws. For
        // example, bank X with account 12345678 shows as "X(5678)".
        buffer.append(item.getBank_name()).append("(").append(item.getBank_account().substring(item.getBank_account().length() - 4)).append(")");
        balanceTxHolder.tvbalanceTxItemName.setText(buffer.toString());
        // Both branches set the image because a recycled row still shows the check state of its
        // earlier item.
        if (item.isBalanceTxState()) {
            balanceTxHolder.cbBalanceTxItemCheck.setImageResource(R.mipmap.xzcheck);
        } else {
            balanceTxHolder.cbBalanceTxItemCheck.setImageResource(R.mipmap.xxcheck);
        }
    }

    /**
     * Static nested holder; each row's views are found once when the holder is created.
     */
    private static class BalanceTxViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBalanceTxItemIcon;
        TextView tvbalanceTxItemName;
        ImageView cbBalanceTxItemCheck;

        public BalanceTxViewHolder(@NonNull View view) {
            super(view);
            ivBalanceTxItemIcon = view.findViewById(R.id.ivBalanceTxItemIcon);
            tvbalanceTxItemName = view.findViewById(R.id.tvbalanceTxItemName);
            cbBalanceTxItemCheck = view.findViewById(R.id.cbBalanceTxItemCheck);
        }
    }
}
