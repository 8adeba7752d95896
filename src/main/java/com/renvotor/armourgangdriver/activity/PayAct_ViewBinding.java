/*
 * Connects PayAct's annotated fields and click handler to the views in its layout. Each required
 * view is looked up by id and cast to the declared type, and each clickable view gets a listener
 * that forwards to PayAct.onClick. The clickable views are kept in fields so that unbind can
 * remove their listeners; unbind also clears the target's view references.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.armourgangdriver.R;

public class PayAct_ViewBinding implements Unbinder {
    private PayAct target;

    /**
     * Kept only so that unbind can detach the listener from each clickable view.
     */
    private View tvPayView;
    private View llBalanceView;
    private View flWechatView;
    private View flAliView;
    private View flBankView;
    private View llBackView;

    /**
     * Uses the activity's decor view as the root for every id lookup.
     */
    @UiThread
    public PayAct_ViewBinding(PayAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayAct_ViewBinding(final PayAct target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws with this description if the id is missing or the
        // view is the wrong type.
        target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
        target.balancePaySelectIcon = Utils.findRequiredViewAsType(source, R.id.balance_select_icon, "field 'balancePaySelectIcon'", ImageView.class);
        target.alipaySelectIcon = Utils.findRequiredViewAsType(source, R.id.alipay_select_icon, "field 'alipaySelectIcon'", ImageView.class);
        target.wxpaySelectIcon = Utils.findRequiredViewAsType(source, R.id.wxpay_select_icon, "field 'wxpaySelectIcon'", ImageView.class);
        target.bankpaySelectIcon = Utils.findRequiredViewAsType(source, R.id.bankpay_select_icon, "field 'bankpaySelectIcon'", ImageView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        
        // tv_pay is both a bound field and a click source, so it is looked up once and then cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
        target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        tvPayView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before they reach
        // PayAct.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
        
        // The method rows and the back button are not bound to fields; only their click listeners
        // are kept.
        view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onClick'");
        llBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.fl_wechat, "method 'onClick'");
        flWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.fl_ali, "method 'onClick'");
        flAliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.fl_bank, "method 'onClick'");
        flBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must run on a live binding: it clears the target first, so a second call throws instead of
     * acting twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        PayAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sameTopTitle = null;
        target.balancePaySelectIcon = null;
        target.alipaySelectIcon = null;
        target.wxpaySelectIcon = null;
        target.bankpaySelectIcon = null;
        target.tv_price = null;
        target.tv_pay = null;
        target.tv_balance = null;

        // Removes each listener so the views no longer hold references back to the activity.
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        llBalanceView.setOnClickListener(null);
        llBalanceView = null;
        flWechatView.setOnClickListener(null);
        flWechatView = null;
        flAliView.setOnClickListener(null);
        flAliView = null;
        flBankView.setOnClickListener(null);
        flBankView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
