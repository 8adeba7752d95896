/*
 * Copies CityListActivity's views into its fields by looking each up by id under a root view, and
 * routes clicks on tv_nowcity and ll_back to the activity's onClick. The one-argument constructor
 * uses the window's decor view as the root, so it only works once the activity's content is set.
 * unbind reverses the work: it nulls the activity's view fields, then removes both click
 * listeners. It may run only once, because a second call finds target already null and throws
 * IllegalStateException.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.indexablerv.IndexableLayout;

public class CityListActivity_ViewBinding implements Unbinder {
  private CityListActivity target;

  /**
   * The activity has no field for the back view, so it is kept here only so unbind can remove its
   * listener.
   */
  private View llBackView;

  /**
   * Holds the same view as target.tv_nowcity, kept so unbind can still detach the listener after
   * that field is nulled.
   */
  private View tvNowcityView;

  @UiThread
  public CityListActivity_ViewBinding(CityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityListActivity_ViewBinding(final CityListActivity target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_citylist = Utils.findRequiredViewAsType(source, R.id.ll_citylist, "field 'll_citylist'", LinearLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'mSearchView'", SearchView.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // found is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_nowcity, "field 'tv_nowcity' and method 'onClick'");
    target.tv_nowcity = Utils.castView(view, R.id.tv_nowcity, "field 'tv_nowcity'", TextView.class);
    tvNowcityView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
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
    CityListActivity target = this.target;
    // A null target means unbind already ran, and the views it would clear are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.mRecyclerView = null;
    target.ll_citylist = null;
    target.mSearchView = null;
    target.tv_nowcity = null;
    target.indexableLayout = null;

    tvNowcityView.setOnClickListener(null);
    tvNowcityView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
