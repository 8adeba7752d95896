/*
 * Connects UserInfoAct to its layout. The constructor looks up each required view by id, stores it
 * in the activity's fields, and gives the clickable views a debounced listener that forwards to
 * target.onClick. The views that have listeners are also kept here, so unbind can detach them and
 * set the activity's view fields back to null.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.armourgangdriver.R;

public class UserInfoAct_ViewBinding implements Unbinder {
  private UserInfoAct target;

  private View sameRightTitleView;

  private View imgUserHeadView;

  private View llBackView;

  private View llChangePhoneView;

  private View llHomeAddrView;

  @UiThread
  public UserInfoAct_ViewBinding(UserInfoAct target) {
    // When only an activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoAct_ViewBinding(final UserInfoAct target, View source) {
    this.target = target;

    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    View view;
    // This view is both stored in a field and wired to onClick, so it is found once and then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.same_right_title, "field 'sameRightTitle' and method 'onClick'");
    target.sameRightTitle = Utils.castView(view, R.id.same_right_title, "field 'sameRightTitle'", TextView.class);
    sameRightTitleView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on a row starts one
    // screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user_head, "field 'img_user_head' and method 'onClick'");
    target.img_user_head = Utils.castView(view, R.id.img_user_head, "field 'img_user_head'", ImageView.class);
    imgUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_real_name = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tv_real_name'", TextView.class);
    target.tvHomeAddr = Utils.findRequiredViewAsType(source, R.id.tvHomeAddr, "field 'tvHomeAddr'", TextView.class);
    // The back, change-phone and address rows have no field; they are found only to attach the
    // click handler, and findRequiredView fails if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_phone, "method 'onClick'");
    llChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHomeAddr, "method 'onClick'");
    llHomeAddrView = view;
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
    UserInfoAct target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and the listeners drops every reference between the binding,
    // the views and the activity once unbound.
    target.sameTopTitle = null;
    target.sameRightTitle = null;
    target.img_user_head = null;
    target.tv_phone = null;
    target.tv_real_name = null;
    target.tvHomeAddr = null;

    sameRightTitleView.setOnClickListener(null);
    sameRightTitleView = null;
    imgUserHeadView.setOnClickListener(null);
    imgUserHeadView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llChangePhoneView.setOnClickListener(null);
    llChangePhoneView = null;
    llHomeAddrView.setOnClickListener(null);
    llHomeAddrView = null;
  }
}
