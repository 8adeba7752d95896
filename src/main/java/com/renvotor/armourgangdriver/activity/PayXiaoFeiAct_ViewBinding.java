/*
 * Binds the payment screen's views into fields of its activity and routes clicks from seven views
 * to the activity's single onClick handler. The two-argument constructor looks up each view under
 * the given root and fails if an id is absent or has the wrong type. It also keeps the clickable
 * views in its own fields. Later, unbind uses those fields to detach the listeners, then nulls
 * both the activity's fields and its own. The calls must run in that order, and unbind works only
 * once.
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

public class PayXiaoFeiAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private PayXiaoFeiAct target;

  /**
   * Kept only so unbind can remove the click listener; the activity gets the same view as a
   * TextView through tv_pay.
   */
  private View tvPayView;
  private View llBalanceView;
  private View flWechatView;
  private View flAliView;
  private View flBankView;
  private View tvCancelPayView;
  private View llBackView;

  @UiThread
  public PayXiaoFeiAct_ViewBinding(PayXiaoFeiAct target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayXiaoFeiAct_ViewBinding(final PayXiaoFeiAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.balancePaySelectIcon = Utils.findRequiredViewAsType(source, R.id.balance_select_icon, "field 'balancePaySelectIcon'", ImageView.class);
    target.alipaySelectIcon = Utils.findRequiredViewAsType(source, R.id.alipay_select_icon, "field 'alipaySelectIcon'", ImageView.class);
    target.wxpaySelectIcon = Utils.findRequiredViewAsType(source, R.id.wxpay_select_icon, "field 'wxpaySelectIcon'", ImageView.class);
    target.bankpaySelectIcon = Utils.findRequiredViewAsType(source, R.id.bankpay_select_icon, "field 'bankpaySelectIcon'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // tv_pay is both a field and a click target, so it is found once as a plain View, cast for the
    // field and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    // All seven listeners forward to the same onClick, which must tell them apart by view id; the
    // debouncing base guards against repeated rapid clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    // These views only carry clicks, so no activity field is set for them.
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
    view = Utils.findRequiredView(source, R.id.tv_cancel_pay, "method 'onClick'");
    tvCancelPayView = view;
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

  @Override
  @CallSuper
  public void unbind() {
    PayXiaoFeiAct target = this.target;
    // Reading and then clearing target makes a second unbind fail fast instead of touching views
    // already released.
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

    // Listeners are removed before the references are dropped so the detached views no longer hold
    // callbacks into the activity.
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
    tvCancelPayView.setOnClickListener(null);
    tvCancelPayView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
