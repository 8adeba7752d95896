/*
 * Wires BalanceTXAct's annotated fields to views found in its layout and routes clicks on the
 * title-bar right text, bank-card label, back button and withdraw button to its onClick.
 * References to the clickable views are kept so unbind can detach their listeners, and unbind also
 * clears the activity's view fields; it may run once per binding.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.armourgangdriver.R;

public class BalanceTXAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private BalanceTXAct target;

  /**
   * These view fields exist only so unbind can remove the click listeners set in the constructor.
   */
  private View tvBankcardView;

  private View llBackView;

  private View sameRightTitleView;

  private View tvTixianView;

  @UiThread
  public BalanceTXAct_ViewBinding(BalanceTXAct target) {
    // Uses the window's decor view as the search root, so every id below must be present in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceTXAct_ViewBinding(final BalanceTXAct target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers fail with the quoted description when a view is absent or of the
    // wrong type.
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.same_right_title, "field 'sameRightTitle' and method 'onClick'");
    target.sameRightTitle = Utils.castView(view, R.id.same_right_title, "field 'sameRightTitle'", TextView.class);
    sameRightTitleView = view;
    // DebouncingOnClickListener wraps the call so rapid repeated taps are collapsed before
    // reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bankcard, "field 'tv_bankcard' and method 'onClick'");
    target.tv_bankcard = Utils.castView(view, R.id.tv_bankcard, "field 'tv_bankcard'", TextView.class);
    tvBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_tx_balance = Utils.findRequiredViewAsType(source, R.id.edit_tx_balance, "field 'edit_tx_balance'", EditText.class);
    target.llBalanceTx = Utils.findRequiredViewAsType(source, R.id.llBalanceTx, "field 'llBalanceTx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'onClick'");
    tvTixianView = view;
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
    BalanceTXAct target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.sameRightTitle = null;
    target.tv_balance = null;
    target.tv_bankcard = null;
    target.edit_tx_balance = null;
    target.llBalanceTx = null;

    sameRightTitleView.setOnClickListener(null);
    sameRightTitleView = null;
    tvBankcardView.setOnClickListener(null);
    tvBankcardView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
  }
}
