/*
 * Connects BalanceAct's annotated fields to views inside the given root, and routes clicks on the
 * right title, the back area and the withdraw button to the activity's single onClick. The
 * one-argument constructor searches the activity window's decor view. unbind clears the same
 * fields and listeners and may run only once.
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

public class BalanceAct_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as already cleared.
   */
  private BalanceAct target;

  /**
   * These views are kept here so that unbind can detach their listeners; two of them have no field
   * on the activity.
   */
  private View sameRightTitleView;

  private View llBackView;

  private View tvGoTXView;

  @UiThread
  public BalanceAct_ViewBinding(BalanceAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceAct_ViewBinding(final BalanceAct target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the quoted field or method, when the id is absent from the
    // layout or the view is of another type.
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.same_right_title, "field 'sameRightTitle' and method 'onClick'");
    target.sameRightTitle = Utils.castView(view, R.id.same_right_title, "field 'sameRightTitle'", TextView.class);
    sameRightTitleView = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a quick double tap
    // opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoTX, "method 'onClick'");
    tvGoTXView = view;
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
    BalanceAct target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.sameRightTitle = null;
    target.tv_balance = null;

    sameRightTitleView.setOnClickListener(null);
    sameRightTitleView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvGoTXView.setOnClickListener(null);
    tvGoTXView = null;
  }
}
