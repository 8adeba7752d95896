/*
 * Attaches AddBankCardAct's annotated view fields and its click handlers to views found under a
 * source view, and detaches them again in unbind. The one-argument constructor uses the activity
 * window's decor view as that source. Every lookup is required, so a missing id or a view of the
 * wrong type fails at bind time instead of causing a later null field. Both ll_back and tv_add
 * forward to the activity's single onClick, which tells them apart by view id.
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

public class AddBankCardAct_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind and used there as the marker that bindings have already been released.
   */
  private AddBankCardAct target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View llBackView;

  private View tvAddView;

  @UiThread
  public AddBankCardAct_ViewBinding(AddBankCardAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardAct_ViewBinding(final AddBankCardAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.edit_bank_phone = Utils.findRequiredViewAsType(source, R.id.edit_bank_phone, "field 'edit_bank_phone'", EditText.class);
    target.edit_bank_no = Utils.findRequiredViewAsType(source, R.id.edit_bank_no, "field 'edit_bank_no'", EditText.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_bank_Type = Utils.findRequiredViewAsType(source, R.id.edit_bank_Type, "field 'edit_bank_Type'", EditText.class);
    target.edit_bank_TypeName = Utils.findRequiredViewAsType(source, R.id.edit_bank_TypeName, "field 'edit_bank_TypeName'", EditText.class);
    // The description string is used in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // The debouncing listener ignores a click that arrives before an earlier one has been handled.
    // This keeps a quick double tap from firing two addBank requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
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
    AddBankCardAct target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.edit_bank_phone = null;
    target.edit_bank_no = null;
    target.edit_name = null;
    target.edit_bank_Type = null;
    target.edit_bank_TypeName = null;

    // Removing the listeners drops the anonymous classes that still hold a reference to the
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
