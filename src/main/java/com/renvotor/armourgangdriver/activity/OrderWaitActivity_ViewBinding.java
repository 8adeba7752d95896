/*
 * Wires the views of an OrderWaitActivity layout into that activity's fields and routes clicks on
 * five views to its single onClick method, then undoes both on unbind. Construction looks up each
 * view by resource id under a source root and checks it against the field's declared type. It also
 * keeps a private reference to every clickable view so that view's listener can be removed later.
 * unbind nulls the activity's fields first and then detaches the listeners through those kept
 * references; a second call throws.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.view.SlideUpPanelLayout;

public class OrderWaitActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  private OrderWaitActivity target;

  /**
   * Kept apart from the activity's own field so unbind can still clear this view's listener after
   * the activity field has been nulled.
   */
  private View tvOrderWaitCancelView;

  private View tvOrderWaitGratuityView;

  private View ivOrderCloseView;

  private View tvOrderReceivedMoreView;

  /**
   * ll_back has no activity field, so this reference is the only handle for removing its listener.
   */
  private View llBackView;

  @UiThread
  public OrderWaitActivity_ViewBinding(OrderWaitActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window. This only works once the content view has been set; before that, each required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderWaitActivity_ViewBinding(final OrderWaitActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not found under source or the view is not of the
    // given class. The quoted string names the member in that error message.
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.mpOrderReceived = Utils.findRequiredViewAsType(source, R.id.mpOrderReceived, "field 'mpOrderReceived'", MapView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", LinearLayout.class);
    // Clickable views are first found as a plain View and then cast for the field, so one instance
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tvOrderWaitCancel, "field 'tvOrderWaitCancel' and method 'onClick'");
    target.tvOrderWaitCancel = Utils.castView(view, R.id.tvOrderWaitCancel, "field 'tvOrderWaitCancel'", TextView.class);
    tvOrderWaitCancelView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, so the activity has to tell the clicked views
        // apart by the view passed in.
        target.onClick(p0);
      }
    });
    target.tvOrderWaitTime = Utils.findRequiredViewAsType(source, R.id.tvOrderWaitTime, "field 'tvOrderWaitTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvOrderWaitGratuity, "field 'tvOrderWaitGratuity' and method 'onClick'");
    target.tvOrderWaitGratuity = Utils.castView(view, R.id.tvOrderWaitGratuity, "field 'tvOrderWaitGratuity'", TextView.class);
    tvOrderWaitGratuityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderReceivedDate = Utils.findRequiredViewAsType(source, R.id.tvOrderReceivedDate, "field 'tvOrderReceivedDate'", TextView.class);
    target.tvOrderReceivedId = Utils.findRequiredViewAsType(source, R.id.tvOrderReceivedId, "field 'tvOrderReceivedId'", TextView.class);
    target.tvOrderReceivedTimeLong = Utils.findRequiredViewAsType(source, R.id.tvOrderReceivedTimeLong, "field 'tvOrderReceivedTimeLong'", TextView.class);
    target.tvOrderReceivedAddress = Utils.findRequiredViewAsType(source, R.id.tvOrderReceivedAddress, "field 'tvOrderReceivedAddress'", TextView.class);
    target.tvOrderReceivedEqType = Utils.findRequiredViewAsType(source, R.id.tvOrderReceivedEqType, "field 'tvOrderReceivedEqType'", TextView.class);
    target.tvOrderReceivedPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderReceivedPhoneNumber, "field 'tvOrderReceivedPhoneNumber'", TextView.class);
    target.tvOrderReceivedTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderReceivedTotalPrice, "field 'tvOrderReceivedTotalPrice'", TextView.class);
    target.tvOrderReceivedCarPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderReceivedCarPrice, "field 'tvOrderReceivedCarPrice'", TextView.class);
    target.tvOrderReceivedGratuity = Utils.findRequiredViewAsType(source, R.id.tvOrderReceivedGratuity, "field 'tvOrderReceivedGratuity'", TextView.class);
    target.tvOrderReceivedInsurance = Utils.findRequiredViewAsType(source, R.id.tvOrderReceivedInsurance, "field 'tvOrderReceivedInsurance'", TextView.class);
    target.slideView = Utils.findRequiredViewAsType(source, R.id.slideView, "field 'slideView'", LinearLayout.class);
    target.llPanlHead = Utils.findRequiredViewAsType(source, R.id.llPanlHead, "field 'llPanlHead'", LinearLayout.class);
    target.sulOrderReceived = Utils.findRequiredViewAsType(source, R.id.sulOrderReceived, "field 'sulOrderReceived'", SlideUpPanelLayout.class);
    target.llOrderWait = Utils.findRequiredViewAsType(source, R.id.llOrderWait, "field 'llOrderWait'", LinearLayout.class);
    // This RecyclerView field is looked up under the scrollView id, so the element with that id in
    // the layout must be a RecyclerView or the type check throws.
    target.rvOrderReceivedAddressList = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'rvOrderReceivedAddressList'", RecyclerView.class);
    target.llOrderReceivedImg = Utils.findRequiredViewAsType(source, R.id.llOrderReceivedImg, "field 'llOrderReceivedImg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivOrderClose, "field 'ivOrderClose' and method 'onClick'");
    target.ivOrderClose = Utils.castView(view, R.id.ivOrderClose, "field 'ivOrderClose'", ImageView.class);
    ivOrderCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llReceived = Utils.findRequiredViewAsType(source, R.id.llReceived, "field 'llReceived'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvOrderReceivedMore, "field 'tvOrderReceivedMore' and method 'onClick'");
    target.tvOrderReceivedMore = Utils.castView(view, R.id.tvOrderReceivedMore, "field 'tvOrderReceivedMore'", TextView.class);
    tvOrderReceivedMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here; the view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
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
    // The activity is read into a local before the field is cleared, so the binding forgets it
    // before the activity's views are released.
    OrderWaitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any later dereference of these fields in the activity fails with a
    // NullPointerException, so view access must stop before unbinding.
    target.sameTopTitle = null;
    target.mpOrderReceived = null;
    target.mainView = null;
    target.tvOrderWaitCancel = null;
    target.tvOrderWaitTime = null;
    target.tvOrderWaitGratuity = null;
    target.tvOrderReceivedDate = null;
    target.tvOrderReceivedId = null;
    target.tvOrderReceivedTimeLong = null;
    target.tvOrderReceivedAddress = null;
    target.tvOrderReceivedEqType = null;
    target.tvOrderReceivedPhoneNumber = null;
    target.tvOrderReceivedTotalPrice = null;
    target.tvOrderReceivedCarPrice = null;
    target.tvOrderReceivedGratuity = null;
    target.tvOrderReceivedInsurance = null;
    target.slideView = null;
    target.llPanlHead = null;
    target.sulOrderReceived = null;
    target.llOrderWait = null;
    target.rvOrderReceivedAddressList = null;
    target.llOrderReceivedImg = null;
    target.ivOrderClose = null;
    target.llReceived = null;
    target.tvOrderReceivedMore = null;

    // Each anonymous listener captures the activity. Removing the listeners drops those references
    // held by the views, and nulling the kept views drops the binding's hold on them.
    tvOrderWaitCancelView.setOnClickListener(null);
    tvOrderWaitCancelView = null;
    tvOrderWaitGratuityView.setOnClickListener(null);
    tvOrderWaitGratuityView = null;
    ivOrderCloseView.setOnClickListener(null);
    ivOrderCloseView = null;
    tvOrderReceivedMoreView.setOnClickListener(null);
    tvOrderReceivedMoreView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
