/*
 * Binds MyCarListAct's title text field and routes clicks on the back row to its onClick; unbind
 * reverses both. The back view is kept only so unbind can detach its listener.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.armourgangdriver.R;

public class MyCarListAct_ViewBinding implements Unbinder {
  private MyCarListAct target;

  private View llBackView;

  @UiThread
  public MyCarListAct_ViewBinding(MyCarListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarListAct_ViewBinding(final MyCarListAct target, View source) {
    this.target = target;

    View view;
    // Throws when same_top_title is missing from the layout or is not a TextView.
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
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
    MyCarListAct target = this.target;
    // Guards against a second unbind; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;

    // Detaching the listener stops the view from holding the activity after unbinding.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
