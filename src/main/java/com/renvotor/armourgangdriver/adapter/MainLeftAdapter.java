/*
 * Fills the menu list on the left side of the main screen with an icon and a name per
 * MainLeftBean, and hides one entry depending on the signed-in role. The role is read through
 * AccountHelper on every bind, so a login change takes effect the next time rows are bound. Hiding
 * goes through setVisibility, which also shrinks the row's layout params.
 */
package com.renvotor.armourgangdriver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.MainLeftBean;
import com.renvotor.armourgangdriver.utils.StringUtils;

/**
 * Description: 司机端首页左侧
 */
public class MainLeftAdapter extends BaseRecyclerAdapter<MainLeftBean> {
    private Context mContext;
    private int loginType;//登录身份 1：司机 2 ：业务员 3：货主

    public MainLeftAdapter(Context mContext) {
        super(mContext, 0);
        this.mContext = mContext;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MainLeftHolder(mInflater.inflate(R.layout.act_user_left_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, MainLeftBean data, int itemPosition) {

        // -1 is the fallback when no role is stored, and it matches neither branch below.
        loginType = AccountHelper.getLoginType(mContext,-1);

        MainLeftHolder viewHolder = (MainLeftHolder) holder;

        viewHolder.tv_name.setText(StringUtils.isBlank(data.getName())?"":data.getName());
        // getIcon must return a drawable resource id, since the value goes straight to
        // setImageResource.
        viewHolder.img_icon.setImageResource(data.getIcon());

        // Role 2 hides the row at position 5 and role 3 hides the row at position 2; every other
        // row is shown explicitly, because recycled rows may arrive hidden.
        if(loginType==2){//业务员
            if(itemPosition==5){
                setVisibility(false,holder.itemView);
            }else {
                setVisibility(true,holder.itemView);
            }
        }else if(loginType==3){//货主
            if(itemPosition==2){
                setVisibility(false,holder.itemView);
            }else {
                setVisibility(true,holder.itemView);
            }
        }

    }

    private class MainLeftHolder extends RecyclerView.ViewHolder {

        ImageView img_icon;
        TextView tv_name;

        private MainLeftHolder(View view) {
            super(view);
            img_icon = view.findViewById(R.id.img_menu_icon);
            tv_name = view.findViewById(R.id.tv_menu_name);

        }
    }

    //隐藏控件
    public void setVisibility(boolean isShow, View view) {
        // The cast holds only for item views laid out by a RecyclerView.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (isShow) {
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            // Zeroing width and height as well as setting GONE makes the row take no space;
            // showing restores wrap-content height and full width.
            view.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        // Setting the params again is what makes the changed size apply.
        view.setLayoutParams(params);
    }
}
