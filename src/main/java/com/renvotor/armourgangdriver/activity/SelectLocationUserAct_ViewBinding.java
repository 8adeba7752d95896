/*
 * Connects SelectLocationUserAct to its layout. The constructor looks up each view by id in source
 * and casts it into the matching activity field. For the clickable views it also installs a
 * DebouncingOnClickListener that forwards to target.onClick. The one-argument constructor uses the
 * activity window's decor view as source. unbind nulls every bound field and removes the
 * listeners; calling it a second time throws IllegalStateException.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public class SelectLocationUserAct_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so a repeated unbind can be detected.
   */
  private SelectLocationUserAct target;

  /**
   * Each of these six fields keeps one clickable view so that unbind can remove its listener.
   */
  private View locationCityView;

  private View tvChooseMapView;

  private View tvAddAddrView;

  private View flHistoryView;

  private View flOftenView;

  private View tvBackView;

  @UiThread
  public SelectLocationUserAct_ViewBinding(SelectLocationUserAct target) {
    // Binds against the whole window, so every id must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLocationUserAct_ViewBinding(final SelectLocationUserAct target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not the expected type, and the message names the
    // field.
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_recycler, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
    target.mLocationRecycler = Utils.findRequiredViewAsType(source, R.id.location_recycler, "field 'mLocationRecycler'", RecyclerView.class);
    target.mLocationSearch = Utils.findRequiredViewAsType(source, R.id.location_search, "field 'mLocationSearch'", EditText.class);
    // location_city is both stored in a field and wired to onClick, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.location_city, "field 'mLocationCity' and method 'onClick'");
    target.mLocationCity = Utils.castView(view, R.id.location_city, "field 'mLocationCity'", TextView.class);
    locationCityView = view;
    // The debouncing listener drops clicks that follow too closely after one another before
    // calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_map, "field 'tv_choose_map' and method 'onClick'");
    target.tv_choose_map = Utils.castView(view, R.id.tv_choose_map, "field 'tv_choose_map'", TextView.class);
    tvChooseMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_addr, "field 'tv_add_addr' and method 'onClick'");
    target.tv_add_addr = Utils.castView(view, R.id.tv_add_addr, "field 'tv_add_addr'", TextView.class);
    tvAddAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_addr = Utils.findRequiredViewAsType(source, R.id.ll_addr, "field 'll_addr'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_history, "field 'fl_history' and method 'onClick'");
    target.fl_history = Utils.castView(view, R.id.fl_history, "field 'fl_history'", FrameLayout.class);
    flHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_often, "field 'fl_often' and method 'onClick'");
    target.fl_often = Utils.castView(view, R.id.fl_often, "field 'fl_often'", FrameLayout.class);
    flOftenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two tab underline views are bound as plain View with no cast.
    target.line_addr_history = Utils.findRequiredView(source, R.id.line_addr_history, "field 'line_addr_history'");
    target.line_addr_often = Utils.findRequiredView(source, R.id.line_addr_often, "field 'line_addr_often'");
    // tv_back has no field in the activity; only its click listener is set, and the view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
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
    SelectLocationUserAct target = this.target;
    // A second unbind, or one after target was cleared, fails here instead of running on null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer point at views after unbinding.
    target.ll_layout = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.ll_noData = null;
    target.mLocationRecycler = null;
    target.mLocationSearch = null;
    target.mLocationCity = null;
    target.tv_choose_map = null;
    target.tv_add_addr = null;
    target.ll_addr = null;
    target.fl_history = null;
    target.fl_often = null;
    target.line_addr_history = null;
    target.line_addr_often = null;

    // Removes each click listener and drops the stored view, ending the forwarding to
    // target.onClick.
    locationCityView.setOnClickListener(null);
    locationCityView = null;
    tvChooseMapView.setOnClickListener(null);
    tvChooseMapView = null;
    tvAddAddrView.setOnClickListener(null);
    tvAddAddrView = null;
    flHistoryView.setOnClickListener(null);
    flHistoryView = null;
    flOftenView.setOnClickListener(null);
    flOftenView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
