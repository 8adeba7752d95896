/*
 * Connects SelectLocationActivity to its layout. It finds the recycler, search box and city label
 * under a root view, stores them in the activity's fields, and routes clicks on the city label,
 * the map text and the back view to the activity's onClick, matching the ids in its @OnClick.
 * unbind() nulls those fields, removes the three listeners, and throws if called again.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.armourgangdriver.R;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  private SelectLocationActivity target;

  private View locationCityClickView;

  private View tvChooseMapClickView;

  private View tvBackClickView;

  @UiThread
  public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
    // Searches the whole window from its decor view, so the content layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLocationActivity_ViewBinding(final SelectLocationActivity target, View source) {
    this.target = target;

    View view;
    target.mLocationRecycler = Utils.findRequiredViewAsType(source, R.id.location_recycler, "field 'mLocationRecycler'", RecyclerView.class);
    target.mLocationSearch = Utils.findRequiredViewAsType(source, R.id.location_search, "field 'mLocationSearch'", EditText.class);
    // One lookup yields both the mLocationCity field and the click target.
    view = Utils.findRequiredView(source, R.id.location_city, "field 'mLocationCity' and method 'onClick'");
    target.mLocationCity = Utils.castView(view, R.id.location_city, "field 'mLocationCity'", TextView.class);
    locationCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_map, "field 'tv_choose_map' and method 'onClick'");
    target.tv_choose_map = Utils.castView(view, R.id.tv_choose_map, "field 'tv_choose_map'", TextView.class);
    tvChooseMapClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_back has no activity field; its listener still forwards to onClick, whose tv_back case
    // finishes the activity.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLocationActivity target = this.target;
    // target is cleared first, so a second call fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocationRecycler = null;
    target.mLocationSearch = null;
    target.mLocationCity = null;
    target.tv_choose_map = null;

    locationCityClickView.setOnClickListener(null);
    locationCityClickView = null;
    tvChooseMapClickView.setOnClickListener(null);
    tvChooseMapClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
  }
}
