/*
 * Connects ForgetPwdAct's view fields and its click handler to the views of a layout, and
 * disconnects them again. The constructor looks up each required view in source and assigns the
 * six view fields. It gives the back, get-code and confirm views a DebouncingOnClickListener that
 * forwards to target.onClick. Those three views are kept here so unbind can remove their
 * listeners. unbind clears target first, so a second call throws.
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

public class ForgetPwdAct_ViewBinding implements Unbinder {
  private ForgetPwdAct target;

  private View viewTvGetCode;

  private View viewLlBack;

  private View viewTvSure;

  @UiThread
  public ForgetPwdAct_ViewBinding(ForgetPwdAct target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdAct_ViewBinding(final ForgetPwdAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so a layout mismatch fails here at binding time.
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    // tv_get_code is both a field and a click source, so it is found once, cast for the field, and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    viewTvGetCode = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding, which limits
    // duplicate code or reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editPwdAgain = Utils.findRequiredViewAsType(source, R.id.edit_pwd_again, "field 'editPwdAgain'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewTvSure = view;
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
    ForgetPwdAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.editPhone = null;
    target.editPwd = null;
    target.tv_get_code = null;
    target.editPwdAgain = null;
    target.editCode = null;

    // The listeners are removed so the views can no longer call back into the released activity.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
