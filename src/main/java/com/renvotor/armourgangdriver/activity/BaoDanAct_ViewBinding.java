/*
 * Binds BaoDanAct's title, refresh layout, list and empty-state image fields to views by id, and
 * routes the back button's clicks to the activity's onClick. Each lookup throws, naming the field,
 * if the id is absent or the view has another type. unbind releases the fields and the click
 * listener, and it throws if called a second time.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvotor.armourgangdriver.R;

public class BaoDanAct_ViewBinding implements Unbinder {
  private BaoDanAct target;

  private View llBackView;

  /**
   * Looks up ids within the activity's decor view, which covers its whole window content.
   */
  @UiThread
  public BaoDanAct_ViewBinding(BaoDanAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoDanAct_ViewBinding(final BaoDanAct target, View source) {
    this.target = target;

    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_recycler, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.img_noData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'img_noData'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // Debounced, so rapid repeated taps on back reach onClick only once instead of calling finish
    // repeatedly.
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
    BaoDanAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.sameTopTitle = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.img_noData = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
