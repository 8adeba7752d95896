/*
 * Binds BusinessScopeAct to its layout. It finds the top title, the right-hand title, the recycler
 * and the back icon under one root view and stores them in the activity's fields. Clicks on the
 * right-hand title and the back icon go to the activity's onClick. Those two clickable views are
 * also kept here so that unbind can detach their listeners later; unbind may run only once.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.armourgangdriver.R;

/**
 * 经营范围
 * */
public class BusinessScopeAct_ViewBinding implements Unbinder {
  private BusinessScopeAct target;

  private View sameRightTitleView;

  private View ivBackView;

  @UiThread
  public BusinessScopeAct_ViewBinding(BusinessScopeAct target) {
    // When only the activity is given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessScopeAct_ViewBinding(final BusinessScopeAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    // The right-hand title is both a field and a click source, so it is found once as a plain
    // View, cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.same_right_title, "field 'sameRightTitle' and method 'onClick'");
    target.sameRightTitle = Utils.castView(view, R.id.same_right_title, "field 'sameRightTitle'", TextView.class);
    sameRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBusinessScopeRecycler = Utils.findRequiredViewAsType(source, R.id.business_scope_recycler, "field 'mBusinessScopeRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    BusinessScopeAct target = this.target;
    // unbind leaves target null, so a second call fails here and does not act on fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.sameRightTitle = null;
    target.mBusinessScopeRecycler = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    sameRightTitleView.setOnClickListener(null);
    sameRightTitleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
