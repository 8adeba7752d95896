/*
 * Attaches AdviceAct's title field and its two click handlers to views found under a source view,
 * and detaches them again in unbind. The one-argument constructor uses the window's decor view.
 * Required lookups fail at bind time if an id is missing or has the wrong type. Both ll_back and
 * tv_submit forward to the single onClick.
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

public class AdviceAct_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind and used as the marker that bindings were already released.
   */
  private AdviceAct target;

  private View llBackView;

  /**
   * Kept only so that unbind can remove the submit listener.
   */
  private View tvSubmitView;

  @UiThread
  public AdviceAct_ViewBinding(AdviceAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceAct_ViewBinding(final AdviceAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    // The debouncing listener drops a click that arrives before an earlier one is handled, so
    // submit reacts once per tap.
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
    AdviceAct target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
