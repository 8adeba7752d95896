/*
 * Binds BalanceListAct's title, empty-state panel, refresh layout and recycler to views inside the
 * given root, and sends clicks on the back area to onClick. The one-argument form searches the
 * activity's decor view. unbind nulls those fields, detaches the back listener, and throws if
 * called a second time.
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

public class BalanceListAct_ViewBinding implements Unbinder {
  private BalanceListAct target;

  /**
   * Kept so that unbind can remove the listener; the back area has no field on the activity.
   */
  private View llBackView;

  @UiThread
  public BalanceListAct_ViewBinding(BalanceListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceListAct_ViewBinding(final BalanceListAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
    // refresh_recycler fills mRefreshLayout and recycle_view fills mOrderRecycler; the recycler's
    // layout manager and adapter are set later, in initData.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_recycler, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mOrderRecycler = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mOrderRecycler'", RecyclerView.class);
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
    BalanceListAct target = this.target;
    // target doubles as the bound flag, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.ll_noData = null;
    target.mRefreshLayout = null;
    target.mOrderRecycler = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
