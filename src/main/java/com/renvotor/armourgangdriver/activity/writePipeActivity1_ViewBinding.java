/*
 * Connects a writePipeActivity1 to its views. The constructor finds the address text view and the
 * back image in the source view, stores the text view in the activity's field and sends clicks on
 * the image to the activity's onViewClicked. unbind undoes both and may run only once per binding.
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

public class writePipeActivity1_ViewBinding implements Unbinder {
  private writePipeActivity1 target;

  private View ivBack;

  @UiThread
  public writePipeActivity1_ViewBinding(writePipeActivity1 target) {
    // When no source view is given, lookups search the activity window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public writePipeActivity1_ViewBinding(final writePipeActivity1 target, View source) {
    this.target = target;

    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAdress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    ivBack = view;
    // DebouncingOnClickListener merges rapid repeated taps, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    writePipeActivity1 target = this.target;
    // The first unbind sets target to null before clearing anything, so a second call fails at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdress = null;

    // Removing the listener stops the view from holding on to the activity after unbinding.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
