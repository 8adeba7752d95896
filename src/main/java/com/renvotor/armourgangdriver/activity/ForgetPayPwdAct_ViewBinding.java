/*
 * Binds ForgetPayPwdAct's title, three input fields and tv_get_code by id under a root view,
 * defaulting to the window's decor view. It attaches debouncing click listeners to tv_get_code,
 * ll_back and tv_sure, and all three call the activity's single onClick, which tells them apart by
 * id. unbind nulls the activity's fields, then detaches and drops the three listener views.
 * Calling unbind twice throws IllegalStateException.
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

public class ForgetPayPwdAct_ViewBinding implements Unbinder {
  private ForgetPayPwdAct target;

  /**
   * These three references exist so unbind can detach listeners; ll_back and tv_sure have no
   * fields on the activity.
   */
  private View tvGetCodeView;

  private View llBackView;

  private View tvSureView;

  @UiThread
  public ForgetPayPwdAct_ViewBinding(ForgetPayPwdAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPayPwdAct_ViewBinding(final ForgetPayPwdAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.editIDCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'editIDCard'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    // A single lookup feeds both the tv_get_code field and its listener, and castView checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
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
    ForgetPayPwdAct target = this.target;
    // A null target shows unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.editIDCard = null;
    target.editPwd = null;
    target.tv_get_code = null;
    target.editCode = null;

    // Listeners are removed after the fields are nulled, using the references kept here rather
    // than the activity's fields.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
