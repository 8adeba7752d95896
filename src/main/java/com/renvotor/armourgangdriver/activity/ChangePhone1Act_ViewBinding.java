/*
 * Connects ChangePhone1Act's view fields and its onClick handler to its layout. The constructor
 * looks up each id, assigns the fields, and attaches debouncing listeners to tv_get_code, ll_back
 * and tv_submit that all forward to target.onClick. unbind reverses this, clearing fields and
 * listeners, and can run only once per binding.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.armourgangdriver.R;

public class ChangePhone1Act_ViewBinding implements Unbinder {
  private ChangePhone1Act target;

  private View tvGetCodeView;

  private View llBackView;

  private View tvSubmitView;

  @UiThread
  public ChangePhone1Act_ViewBinding(ChangePhone1Act target) {
    // Using the window's decor view as the root lets the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhone1Act_ViewBinding(final ChangePhone1Act target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw with the quoted field description when an id is missing
    // or has the wrong view type, so layout and activity must agree.
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap produces a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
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
    ChangePhone1Act target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.editPhone = null;
    target.tv_get_code = null;
    target.editCode = null;

    // Removing the listeners breaks the reference from each view back to the activity held by the
    // anonymous listeners.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
