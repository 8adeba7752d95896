/*
 * Shows each AllType as a row with a title, a select-all icon and a flow layout of child chips
 * that are built in code on every bind. The select flags on the ChildrenType objects are the
 * shared state that all three click paths read and write. Tapping a chip flips one child's flag,
 * restyles only that chip and recomputes the row's all-select flag and icon. Tapping the icon sets
 * every child's flag to the new all-select value and rebinds the row, which rebuilds the chips
 * from those flags.
 */
package com.renvotor.armourgangdriver.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.AllType;
import com.renvotor.armourgangdriver.bean.ChildrenType;
import com.renvotor.armourgangdriver.view.RepairFlowLayout;

import java.util.List;

public class BusinessAdapter extends BaseRecyclerAdapter<AllType> {
    private List<ChildrenType> mAlreadySelect;

    public BusinessAdapter(Context context) {
        super(context, 0);
    }
    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(final ViewGroup parent, int viewType) {
        return new BusinessHolder(mInflater.inflate(R.layout.layout_business_item, parent, false));
    }
    @Override
    protected void onBindDefaultViewHolder(final RecyclerView.ViewHolder holder, final AllType allType, final int position) {
        final BusinessHolder businessHolder = (BusinessHolder) holder;
        businessHolder.tvTitle.setText(allType.getType_name());

        // Recomputes the all-select flag from the children. Each selected child sets it true until
        // the first unselected child sets it false and ends the loop. For children [selected,
        // unselected], the first pass sets true and the second sets false and breaks, so the
        // unselect icon shows. With no children the loop never runs, so the flag and the icon keep
        // their earlier values.
        for (ChildrenType items : allType.getChildrens()) {
            if (!items.isSelect()) {
                allType.setAllSelect(false);
                businessHolder.ivSelect.setImageResource(allType.isAllSelect() ? R.mipmap.select_icon : R.mipmap.unselect_icon);
                break;
            }
            allType.setAllSelect(true);
            businessHolder.ivSelect.setImageResource(allType.isAllSelect() ? R.mipmap.select_icon : R.mipmap.unselect_icon);
        }

        // All chips in this row share this one params object, and the margins are given in pixels.
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams
                (ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        margin.setMargins(5, 8, 25, 8);

        // The holder is recycled across rows, so chips from the previous bind must be cleared or
        // they would pile up.
        businessHolder.flowLayout.removeAllViews();
        for (int i = 0; i < allType.getChildrens().size(); i++) {
            final TextView item = new TextView(mContext);
            final boolean isSelect = allType.getChildrens().get(i).isSelect();
            item.setText(allType.getChildrens().get(i).getType_name());
            item.setTextSize(13f);
            item.setTextColor(isSelect ? ContextCompat.getColor(mContext, R.color.light_text_color) : ContextCompat.getColor(mContext, R.color.center_text_color));
            item.setGravity(Gravity.CENTER);
            item.setPadding(30, 0, 30, 0);
            item.setBackgroundResource(isSelect ? R.drawable.flow_select_bg : R.drawable.flow_unselct_bg);
            businessHolder.flowLayout.addView(item, margin);
            // Copies the loop index so the anonymous listener can capture it, because Java
            // requires captured locals to be effectively final.
            final int finalI = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips only this child's flag and restyles this chip in place instead of
                    // rebinding the whole row.
                    boolean select = allType.getChildrens().get(finalI).isSelect();
                    allType.getChildrens().get(finalI).setSelect(!select);
                    boolean selectedNow = allType.getChildrens().get(finalI).isSelect();
                    item.setBackgroundResource(selectedNow ? R.drawable.flow_select_bg : R.drawable.flow_unselct_bg);
                    item.setTextColor(selectedNow ? ContextCompat.getColor(mContext, R.color.light_text_color) : ContextCompat.getColor(mContext, R.color.center_text_color));
                    // Repeats the all-select recompute done at bind time, but here a return ends
                    // the click handler at the first unselected child.
                    for (ChildrenType items : allType.getChildrens()) {
                        if (!items.isSelect()) {
                            allType.setAllSelect(false);
                            businessHolder.ivSelect.setImageResource(allType.isAllSelect() ? R.mipmap.select_icon : R.mipmap.unselect_icon);
                            return;
                        }
                        allType.setAllSelect(true);
                        businessHolder.ivSelect.setImageResource(allType.isAllSelect() ? R.mipmap.select_icon : R.mipmap.unselect_icon);
                    }
                }
            });
        }

        // Flips the row flag and copies it onto every child. It then clears the chips and calls
        // notifyItemChanged, so onBindDefaultViewHolder runs again and rebuilds the chips from the
        // new flags. The position is the one captured at bind time.
        businessHolder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allType.setAllSelect(!allType.isAllSelect());
                for (ChildrenType items : allType.getChildrens()) {
                    items.setSelect(allType.isAllSelect());
                }
                businessHolder.flowLayout.removeAllViews();
                notifyItemChanged(position);
            }
        });

    }

    private class BusinessHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        RepairFlowLayout flowLayout;
        ImageView ivSelect;

        private BusinessHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.business_title);
            ivSelect = itemView.findViewById(R.id.scope_select_icon);
            flowLayout = itemView.findViewById(R.id.business_flow);
        }
    }

}
