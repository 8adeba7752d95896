/*
 * Builds each row of a balance log: the time, a signed amount followed by 元 with a matching icon,
 * an optional order number, and a title taken from the type name. dis_type and from_type decide
 * the sign, the icon and whether the order number is hidden. The title is rewritten only when
 * from_type is 0.
 */
package com.renvotor.armourgangdriver.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.BaseLoadRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.BalanceBean;
import com.renvotor.armourgangdriver.utils.StringUtils;

public class BalanceListAda extends BaseLoadRecyclerAdapter<BalanceBean.DisburseLogListBean> {

    public BalanceListAda(Context mContext) {
        super(mContext);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MyCourseListHolder(mInflater.inflate(R.layout.act_balance_list_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, BalanceBean.DisburseLogListBean item, int position) {
        MyCourseListHolder mHolder = (MyCourseListHolder) holder;
        mHolder.tv_time.setText(item.getAdd_time());
        // The amount is formatted once and reused below with a plus or minus prefix.
        String money = StringUtils.doubleToString(item.getMoney());
        //订单号
        String order_no = item.getOrder_no();
        // A blank order number hides its view. Later branches may hide the view again, even when a
        // number is present.
        if (StringUtils.isBlank(order_no)) {
            mHolder.tv_orderno.setVisibility(View.GONE);
        } else {
            mHolder.tv_orderno.setVisibility(View.VISIBLE);
            mHolder.tv_orderno.setText("订单编号："+order_no);
        }
        // When dis_type is 1 and from_type is 1, the row shows a plus sign, the rz icon and no
        // order number. When dis_type is 1 and from_type is anything else, it shows a minus sign
        // and the cz icon. Any other dis_type, including null, gives a plus sign and the rz icon,
        // and the order number is hidden only when from_type is 1.
        if (TextUtils.equals(item.getDis_type(),"1")){
        if (TextUtils.equals(item.getFrom_type(),"1")){
            mHolder.tv_money.setText("+"+money+"元");
            mHolder.ivBalanItemIcon.setImageResource(R.mipmap.rz);
            mHolder.tv_orderno.setVisibility(View.GONE);
        }else {
            mHolder.tv_money.setText("-"+money+"元");
            mHolder.ivBalanItemIcon.setImageResource(R.mipmap.cz);
        }
        }else {
            if (TextUtils.equals(item.getFrom_type(),"1")) mHolder.tv_orderno.setVisibility(View.GONE);
            mHolder.tv_money.setText("+"+money+"元");
            mHolder.ivBalanItemIcon.setImageResource(R.mipmap.rz);
        }

        // With from_type 0, a type name containing a hyphen is shown after the prefix 订单收入-. If
        // getKeyTime returns more than 1, the text from the last hyphen onward is cut first, so
        // "A-B-C" becomes "A-B". Otherwise the full name is appended.
        if (TextUtils.equals(item.getFrom_type(),"0")){
            String typeName = item.getType_name();
            if (!TextUtils.isEmpty(typeName)){
                if (typeName.contains("-")){
                    int keyTime = StringUtils.getKeyTime(typeName, "-");
                    if (keyTime>1){
                        String substring = typeName.substring(0, typeName.lastIndexOf("-"));
                        mHolder.tv_title.setText("订单收入"+"-"+substring);
                    }else {
                        mHolder.tv_title.setText("订单收入"+"-"+typeName);
                    }
                }else {
                    mHolder.tv_title.setText(typeName);
                }
            }else {
                mHolder.tv_title.setText(typeName);
            }
        }else {
            // For any from_type other than 0, the type name is shown unchanged.
            mHolder.tv_title.setText(item.getType_name());
        }
    }

    private class MyCourseListHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_orderno;
        ImageView ivBalanItemIcon;
        TextView tv_money;
        TextView tv_time;

        private MyCourseListHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_orderno = view.findViewById(R.id.tv_orderno);
            tv_money = view.findViewById(R.id.tv_money);
            tv_time = view.findViewById(R.id.tv_time);
            ivBalanItemIcon = view.findViewById(R.id.ivBalanItemIcon);
        }
    }
}
