/*
 * Connects MainAct's annotated fields and click handler to the inflated layout. The constructor
 * looks up each required view by id, stores seven image and text views into the activity's fields,
 * and gives seven clickable views a debouncing listener that forwards to MainAct.onClick. It keeps
 * references to those clickable views so unbind can detach their listeners. unbind may run only
 * once, and afterwards the activity's view fields are null.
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

public class MainAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MainAct target;

  /**
   * Clickable view kept only so unbind can remove its listener, as are the six fields below.
   */
  private View llUserInfoView;

  private View llBalanceView;

  private View llUnFinishOrdersView;

  private View llMyOrdersView;

  private View llOrderNewsView;

  private View tvSettingView;

  private View tvJDView;

  @UiThread
  public MainAct_ViewBinding(MainAct target) {
    // Binds against the window's decor view, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainAct_ViewBinding(final MainAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.img_user_head = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'img_user_head'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvUnOrdersNum = Utils.findRequiredViewAsType(source, R.id.tvUnOrdersNum, "field 'tvUnOrdersNum'", TextView.class);
    target.tvOrdersNum = Utils.findRequiredViewAsType(source, R.id.tvOrdersNum, "field 'tvOrdersNum'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tvNewsTime, "field 'tvNewsTime'", TextView.class);
    target.tvNewsContent = Utils.findRequiredViewAsType(source, R.id.tvNewsContent, "field 'tvNewsContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llUserInfo, "method 'onClick'");
    llUserInfoView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after the previous one before
    // they reach onClick, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBalance, "method 'onClick'");
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUnFinishOrders, "method 'onClick'");
    llUnFinishOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyOrders, "method 'onClick'");
    llMyOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOrderNews, "method 'onClick'");
    llOrderNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSetting, "method 'onClick'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJD, "method 'onClick'");
    tvJDView = view;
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
    MainAct target = this.target;
    // Clearing target before anything else makes a repeated unbind fail with this exception
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_user_head = null;
    target.tvName = null;
    target.tvBalance = null;
    target.tvUnOrdersNum = null;
    target.tvOrdersNum = null;
    target.tvNewsTime = null;
    target.tvNewsContent = null;

    // Removing the listeners means these views no longer hold a reference back to the activity
    // through the forwarding callbacks.
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    llUnFinishOrdersView.setOnClickListener(null);
    llUnFinishOrdersView = null;
    llMyOrdersView.setOnClickListener(null);
    llMyOrdersView = null;
    llOrderNewsView.setOnClickListener(null);
    llOrderNewsView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvJDView.setOnClickListener(null);
    tvJDView = null;
  }
}
