/*
 * Lists bank cards by bank name and masked account number, with no click handling.
 */
package com.renvotor.armourgangdriver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.BankListBean;
import com.renvotor.armourgangdriver.utils.StringUtils;

public class BankCardAdapter extends BaseRecyclerAdapter<BankListBean> {

    public BankCardAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new BankCardHolder(mInflater.inflate(R.layout.act_bankcard_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, BankListBean item, final int position) {
        final BankCardHolder bankCardHolder = (BankCardHolder) holder;
        // A blank bank name is shown as empty text.
        bankCardHolder.tv_bank_name.setText(StringUtils.isBlank(item.getBank_name()) ? "" : item.getBank_name());
        // The regex keeps the first and last four digits of a digit run and replaces the middle
        // with exactly ten asterisks, whatever its length. For example, 1234567890123456 becomes
        // 1234**********3456. An account with no run of at least nine digits is shown unchanged.
        bankCardHolder.tv_bank_no.setText(StringUtils.isBlank(item.getBank_account()) ? "" : item.getBank_account().replaceAll("(\\d{4})(\\d+)(\\d{4})","$1**********$3"));
    }

    private class BankCardHolder extends RecyclerView.ViewHolder {
        TextView tv_bank_name; // 标题
        TextView tv_bank_no; // 内容

        private BankCardHolder(View view) {
            super(view);
            tv_bank_name = view.findViewById(R.id.tv_bank_name);
            tv_bank_no = view.findViewById(R.id.tv_bank_no);
        }
    }
}
