/*
 * Wires a PayPwdAct to its layout: it finds the title and two text views in the source hierarchy,
 * stores them in the activity's fields, and routes clicks on those two views and on the back row
 * to the activity's single onClick through debouncing listeners. The clicked views are also kept
 * here so unbind can detach their listeners, and unbind may run only once.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.armourgangdriver.R;

public class PayPwdAct_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, which is how a second unbind call is detected.
   */
  private PayPwdAct target;

  private View tvSettingPayPwdView;
  private View tvForgetPayPwdView;
  /**
   * Held only here because ll_back is bound for its click alone and has no field on the activity.
   */
  private View llBackView;

  @UiThread
  public PayPwdAct_ViewBinding(PayPwdAct target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPwdAct_ViewBinding(final PayPwdAct target, View source) {
    this.target = target;

    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    View view;
    // findRequiredView fails with this description instead of returning null, so every listed id
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_setting_pay_pwd, "field 'tv_setting_pay_pwd' and method 'onClick'");
    target.tv_setting_pay_pwd = Utils.castView(view, R.id.tv_setting_pay_pwd, "field 'tv_setting_pay_pwd'", TextView.class);
    tvSettingPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pay_pwd, "field 'tv_forget_pay_pwd' and method 'onClick'");
    target.tv_forget_pay_pwd = Utils.castView(view, R.id.tv_forget_pay_pwd, "field 'tv_forget_pay_pwd'", TextView.class);
    tvForgetPayPwdView = view;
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
    PayPwdAct target = this.target;
    // Read and cleared before anything else so that a repeated unbind throws instead of touching
    // already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.tv_setting_pay_pwd = null;
    target.tv_forget_pay_pwd = null;

    tvSettingPayPwdView.setOnClickListener(null);
    tvSettingPayPwdView = null;
    tvForgetPayPwdView.setOnClickListener(null);
    tvForgetPayPwdView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
