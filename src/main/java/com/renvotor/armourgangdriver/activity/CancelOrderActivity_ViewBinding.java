/*
 * Binds CancelOrderActivity to its layout. Ten views are found under a root view and stored in the
 * activity's fields, and clicks on the back icon, the right-hand icon and the cancel text go to
 * the activity's onClick. Those three views are also kept in their own fields so unbind can remove
 * their listeners. unbind also clears every view field and may be called only once.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.armourgangdriver.R;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  private CancelOrderActivity target;

  private View ivBackView;

  private View sameRightIconView;

  private View tvCancelView;

  @UiThread
  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    // When only the activity is given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing under the root, and the description string
    // names the field in that error, so binding stops at the first absent view.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener passes clicks to doClick but ignores a click that follows another
    // too closely, which helps keep a double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.same_right_icon, "field 'sameRightIcon' and method 'onClick'");
    target.sameRightIcon = Utils.castView(view, R.id.same_right_icon, "field 'sameRightIcon'", ImageView.class);
    sameRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sameRightTitle = Utils.findRequiredViewAsType(source, R.id.same_right_title, "field 'sameRightTitle'", TextView.class);
    // The cancel text is both a field and the click that starts the cancel request in onClick, so
    // it is found once and cast.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCancelOrderSteam = Utils.findRequiredViewAsType(source, R.id.rvCancelOrderSteam, "field 'rvCancelOrderSteam'", RecyclerView.class);
    target.imgTopTitle = Utils.findRequiredViewAsType(source, R.id.img_top_title, "field 'imgTopTitle'", ImageView.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.editReason, "field 'editReason'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderActivity target = this.target;
    // unbind leaves target null, so a second call throws here and does not touch fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.ivBack = null;
    target.llBack = null;
    target.sameTopTitle = null;
    target.sameRightIcon = null;
    target.sameRightTitle = null;
    target.tvCancel = null;
    target.rvCancelOrderSteam = null;
    target.imgTopTitle = null;
    target.editReason = null;

    // Removing the listeners releases the anonymous listeners, which capture the activity, along
    // with the stored views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    sameRightIconView.setOnClickListener(null);
    sameRightIconView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
