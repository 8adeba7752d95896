/*
 * Binds NewsListAct's layout views into its fields by id and sends back-button taps to its
 * onClick. unbind nulls every field and detaches the listener. Every lookup is required, so
 * binding needs the inflated layout.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.widget.ImageView;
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

public class NewsListAct_ViewBinding implements Unbinder {
  private NewsListAct target;

  private View llBackView;

  @UiThread
  public NewsListAct_ViewBinding(NewsListAct target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsListAct_ViewBinding(final NewsListAct target, View source) {
    this.target = target;

    // Each findRequiredViewAsType fails on a missing id or a wrong view type and names the field
    // in its message.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshRecycler = Utils.findRequiredViewAsType(source, R.id.refresh_recycler, "field 'refreshRecycler'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // ll_back is both a field and a click target. It is looked up once as a plain View, cast for
    // llBack, and kept in llBackView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores repeated taps in quick succession, so a double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.imgTopTitle = Utils.findRequiredViewAsType(source, R.id.img_top_title, "field 'imgTopTitle'", ImageView.class);
    target.sameRightIcon = Utils.findRequiredViewAsType(source, R.id.same_right_icon, "field 'sameRightIcon'", ImageView.class);
    target.sameRightTitle = Utils.findRequiredViewAsType(source, R.id.same_right_title, "field 'sameRightTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAct target = this.target;
    // Clearing twice throws. target is nulled first, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refreshRecycler = null;
    target.llNoData = null;
    target.llList = null;
    target.viewTop = null;
    target.ivBack = null;
    target.llBack = null;
    target.sameTopTitle = null;
    target.imgTopTitle = null;
    target.sameRightIcon = null;
    target.sameRightTitle = null;

    // The listener is removed explicitly because the anonymous listener class holds a reference to
    // target.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
