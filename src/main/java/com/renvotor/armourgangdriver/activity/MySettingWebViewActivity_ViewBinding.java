/*
 * Wires this activity's own header title and back button on top of the bindings made by
 * WebViewActivity_ViewBinding, and undoes both in unbind.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.WebViewActivity_ViewBinding;

public class MySettingWebViewActivity_ViewBinding extends WebViewActivity_ViewBinding {
  private MySettingWebViewActivity target;

  private View llBackView;

  @UiThread
  public MySettingWebViewActivity_ViewBinding(MySettingWebViewActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySettingWebViewActivity_ViewBinding(final MySettingWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // The debouncing listener forwards a back tap to the activity's onClick, which finishes the
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySettingWebViewActivity target = this.target;
    // A second unbind throws instead of passing silently. This subclass clears its own field and
    // listener before it hands over to the parent's unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;

    llBackView.setOnClickListener(null);
    llBackView = null;

    super.unbind();
  }
}
