/*
 * Binds CouponInvaildFragment's four view fields to views found by id in the inflated layout, and
 * clears them again on unbind; ButterKnife.bind in the fragment returns an instance of this
 * Unbinder.
 */
package com.renvotor.armourgangdriver.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvotor.armourgangdriver.R;

public class CouponInvaildFragment_ViewBinding implements Unbinder {
  private CouponInvaildFragment target;

  @UiThread
  public CouponInvaildFragment_ViewBinding(CouponInvaildFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to match the given class; the quoted field name
    // appears in the error if it does not.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshRecycler = Utils.findRequiredViewAsType(source, R.id.refresh_recycler, "field 'refreshRecycler'", SmartRefreshLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'imgNoData'", ImageView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponInvaildFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call sets target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refreshRecycler = null;
    target.imgNoData = null;
    target.llNoData = null;
  }
}
