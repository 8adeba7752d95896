/*
 * Wires PriceXuZhiAct to its layout. The constructor finds each required view by id, casts it into
 * the activity's fields, and attaches debouncing click listeners that forward to the activity's
 * onClick. The clickable views are kept in their own fields so unbind can detach the listeners and
 * drop every reference. unbind may run only once.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.renvotor.armourgangdriver.R;

public class PriceXuZhiAct_ViewBinding implements Unbinder {
  private PriceXuZhiAct target;

  private View llBackView;

  private View sameRightTitleView;

  @UiThread
  public PriceXuZhiAct_ViewBinding(PriceXuZhiAct target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceXuZhiAct_ViewBinding(final PriceXuZhiAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    // One lookup serves both the field and the click handler, and the message names both so a
    // missing view reports every binding that failed.
    view = Utils.findRequiredView(source, R.id.same_right_title, "field 'sameRightTitle' and method 'onClick'");
    target.sameRightTitle = Utils.castView(view, R.id.same_right_title, "field 'sameRightTitle'", TextView.class);
    sameRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgAD = Utils.findRequiredViewAsType(source, R.id.imgAD, "field 'imgAD'", SubsamplingScaleImageView.class);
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
    PriceXuZhiAct target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.sameRightTitle = null;
    target.imgAD = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity after unbinding.
    sameRightTitleView.setOnClickListener(null);
    sameRightTitleView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
