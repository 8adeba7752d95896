/*
 * Binds CallCenterAct to its layout. It stores the title text and the web view in the activity's
 * fields and routes clicks on the back, online and phone containers to the activity's onClick.
 * Those three containers are held only for clicks, so this class keeps each one in its own field
 * solely so that unbind can remove its listener. unbind must be called at most once.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.armourgangdriver.R;

public class CallCenterAct_ViewBinding implements Unbinder {
  private CallCenterAct target;

  private View llBackView;

  private View llKefuOnlineView;

  private View llKefuPhoneView;

  @UiThread
  public CallCenterAct_ViewBinding(CallCenterAct target) {
    // When only the activity is given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallCenterAct_ViewBinding(final CallCenterAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // Each required lookup throws if the id is absent under the root; the description string names
    // what was missing in that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu_online, "method 'onClick'");
    llKefuOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu_phone, "method 'onClick'");
    llKefuPhoneView = view;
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
    CallCenterAct target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.webView = null;

    // Clearing the listeners releases the anonymous listeners, which capture the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llKefuOnlineView.setOnClickListener(null);
    llKefuOnlineView = null;
    llKefuPhoneView.setOnClickListener(null);
    llKefuPhoneView = null;
  }
}
