/*
 * Bottom popup that shows a caller-supplied list of bank cards in a vertical RecyclerView, plus
 * one extra button. The caller creates it, sets the adapter and the button listener, then calls
 * show(). It holds no card data and has no selection logic of its own.
 */
package com.renvotor.armourgangdriver.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.armourgangdriver.R;

/**
 * 提现选择银行卡的底部弹窗：银行卡列表和“添加银行卡”按钮。
 */
public class BalanceTxPopwindow extends PopupWindow {
    private final Activity mActivity;
    private final RecyclerView rvBalanceTxPop;
    private final View tvBalanceTxPopSubmit;

    public BalanceTxPopwindow(Activity activity) {
        // The content view is inflated with no parent and sized full width by wrap height. The
        // last argument makes the popup focusable, so it receives touches and the back key.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_balance_tx, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        rvBalanceTxPop = getContentView().findViewById(R.id.rvBalanceTxPop);
        rvBalanceTxPop.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        tvBalanceTxPopSubmit = getContentView().findViewById(R.id.tvBalanceTxPopSubmit);
        // Setting a non-null background together with outside-touchable lets a tap outside the
        // popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        rvBalanceTxPop.setAdapter(adapter);
    }

    /** “添加银行卡”的点击 */
    public void setOnclickListener(View.OnClickListener listener) {
        tvBalanceTxPopSubmit.setOnClickListener(listener);
    }

    public void show() {
        // Anchored to the activity's decor view, so the popup sits at the bottom edge of the whole
        // window.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
