/*
 * Attaches AddressListAct's annotated view fields and click handlers to views found under a source
 * view, and detaches them again in unbind. The one-argument constructor uses the activity window's
 * decor view as that source. Every lookup is required, so a missing id or a view of the wrong type
 * fails at bind time. Both ll_back and same_right_title forward to the activity's single onClick,
 * which switches on the view id.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvotor.armourgangdriver.R;

public class AddressListAct_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind and used as the marker that bindings were already released.
   */
  private AddressListAct target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View sameRightTitleView;

  private View llBackView;

  @UiThread
  public AddressListAct_ViewBinding(AddressListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListAct_ViewBinding(final AddressListAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    // same_right_title is both a field and a click target. It is looked up once, cast for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.same_right_title, "field 'sameRightTitle' and method 'onClick'");
    target.sameRightTitle = Utils.castView(view, R.id.same_right_title, "field 'sameRightTitle'", TextView.class);
    sameRightTitleView = view;
    // The debouncing listener drops a click that arrives before an earlier one is handled. This
    // keeps a double tap from opening two add screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_recycler, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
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
    AddressListAct target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.sameRightTitle = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.ll_noData = null;

    // Removing the listeners drops the anonymous classes that still hold the activity.
    sameRightTitleView.setOnClickListener(null);
    sameRightTitleView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
