/*
 * Binds the views of the server-side order screen to an OrderServerReceivedActivity and sends taps
 * on eight of those views to the activity's onClick(View). The constructor finds each view by id
 * under a root view, casts it, and writes it into the matching activity field. Views that get
 * listeners are also held in private fields so unbind() can detach them. Unlike the order-received
 * binding, it has no begin-work button and no llOrderReceived field. Instead it adds the ivXlxQyDh
 * image and a clickable tvOrderWaitDaoHang. unbind() must run exactly once after construction; a
 * repeat call throws.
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

public class OrderServerReceivedActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, nulled by unbind(); its null state doubles as the "already unbound" marker.
   */
  private OrderServerReceivedActivity target;

  /**
   * These fields keep the clickable views reachable after unbind() has cleared the activity's own
   * fields, so their listeners can still be removed.
   */
  private View tvOrderReceivedPhoneView;

  private View tvOrderReceivedCancelView;

  private View tvOrderWaitGratuityView;

  private View ivOrderReceivedView;

  private View ivOrderCloseView;

  private View tvOrderWaitDaoHangView;

  private View tvOrderReceivedMoreView;

  /**
   * Holds the ll_back view, which the activity has no field for; without it the back listener
   * could not be detached.
   */
  private View llBackView;

  /**
   * Searches from the window's decor view, so it needs the activity's content view set first or
   * the required lookups below will fail.
   */
  @UiThread
  public OrderServerReceivedActivity_ViewBinding(OrderServerReceivedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup either yields a view of the declared class or throws with the quoted field/method
   * description; no field is ever left null on success.
   */
  @UiThread
  public OrderServerReceivedActivity_ViewBinding(final OrderServerReceivedActivity target,
      View source) {
    this.target = target;

    // The same local is reused for every clickable view: first found untyped, then cast into the
    // field, then given a listener.
    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", LinearLayout.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", ImageView.class);
    target.tvOrderReceivedName = Utils.findRequiredViewAsType(source, R.id.tvOrderReceivedName, "field 'tvOrderReceivedName'", TextView.class);
    target.tvOrderReceivedStart = Utils.findRequiredViewAsType(source, R.id.tvOrderReceivedStart, "field 'tvOrderReceivedStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvOrderReceivedPhone, "field 'tvOrderReceivedPhone' and method 'onClick'");
    target.tvOrderReceivedPhone = Utils.castView(view, R.id.tvOrderReceivedPhone, "field 'tvOrderReceivedPhone'", TextView.class);
    tvOrderReceivedPhoneView = view;
    // All listeners call the same target.onClick(v), so adding a clickable view here means
    // handling its id in that one method; the debouncing listener suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrderReceivedCarType = Utils.findRequiredViewAsType(source, R.id.tvOrderReceivedCarType, "field 'tvOrderReceivedCarType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvOrderReceivedCancel, "field 'tvOrderReceivedCancel' and method 'onClick'");
    target.tvOrderReceivedCancel = Utils.castView(view, R.id.tvOrderReceivedCancel, "field 'tvOrderReceivedCancel'", TextView.class);
    tvOrderReceivedCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
    // Stores the map view only; creating, resuming and destroying it stays with the activity.
    target.mpOrderReceived = Utils.findRequiredViewAsType(source, R.id.mpOrderReceived, "field 'mpOrderReceived'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tvOrderWaitGratuity, "field 'tvOrderWaitGratuity' and method 'onClick'");
    target.tvOrderWaitGratuity = Utils.castView(view, R.id.tvOrderWaitGratuity, "field 'tvOrderWaitGratuity'", TextView.class);
    tvOrderWaitGratuityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivOrderReceived, "field 'ivOrderReceived' and method 'onClick'");
    target.ivOrderReceived = Utils.castView(view, R.id.ivOrderReceived, "field 'ivOrderReceived'", ImageView.class);
    ivOrderReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sulOrderReceived = Utils.findRequiredViewAsType(source, R.id.sulOrderReceived, "field 'sulOrderReceived'", SlideUpPanelLayout.class);
    // Bound from R.id.scrollView into the RecyclerView field, so the layout's view with that id
    // must be a RecyclerView or the cast throws.
    target.rvOrderReceivedAddressList = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'rvOrderReceivedAddressList'", RecyclerView.class);
    target.llOrderReceivedImg = Utils.findRequiredViewAsType(source, R.id.llOrderReceivedImg, "field 'llOrderReceivedImg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivOrderClose, "field 'ivOrderClose' and method 'onClick'");
    target.ivOrderClose = Utils.castView(view, R.id.ivOrderClose, "field 'ivOrderClose'", ImageView.class);
    ivOrderCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llReceived = Utils.findRequiredViewAsType(source, R.id.llReceived, "field 'llReceived'", LinearLayout.class);
    // Bound only as a field with no listener, so it must still exist in the layout, but taps on it
    // are not routed to onClick.
    target.ivXlxQyDh = Utils.findRequiredViewAsType(source, R.id.ivXlxQyDh, "field 'ivXlxQyDh'", ImageView.class);
    // This view exists only in this binding; its click also goes to onClick, and its stored
    // reference is cleared in unbind() along with the others.
    view = Utils.findRequiredView(source, R.id.tvOrderWaitDaoHang, "field 'tvOrderWaitDaoHang' and method 'onClick'");
    target.tvOrderWaitDaoHang = Utils.castView(view, R.id.tvOrderWaitDaoHang, "field 'tvOrderWaitDaoHang'", TextView.class);
    tvOrderWaitDaoHangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderReceivedMore, "field 'tvOrderReceivedMore' and method 'onClick'");
    target.tvOrderReceivedMore = Utils.castView(view, R.id.tvOrderReceivedMore, "field 'tvOrderReceivedMore'", TextView.class);
    tvOrderReceivedMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrderReceivedYuji = Utils.findRequiredViewAsType(source, R.id.tvOrderReceivedYuji, "field 'tvOrderReceivedYuji'", TextView.class);
    // The description names only the method because ll_back is bound for its click alone and never
    // written into an activity field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Undoes the constructor: clears the activity's view fields and detaches every listener, so
   * neither side keeps the other reachable after teardown.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderServerReceivedActivity target = this.target;
    // Clearing this.target right after the check means a second call throws here rather than
    // failing on the view references nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The set of fields cleared here must match the set assigned in the constructor; a field added
    // there but not here would keep its view alive after unbind().
    target.sameTopTitle = null;
    target.mainView = null;
    target.ivUserHead = null;
    target.tvOrderReceivedName = null;
    target.tvOrderReceivedStart = null;
    target.tvOrderReceivedPhone = null;
    target.tvOrderReceivedCarType = null;
    target.tvOrderReceivedCancel = null;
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
    target.mpOrderReceived = null;
    target.tvOrderWaitGratuity = null;
    target.ivOrderReceived = null;
    target.sulOrderReceived = null;
    target.rvOrderReceivedAddressList = null;
    target.llOrderReceivedImg = null;
    target.ivOrderClose = null;
    target.llReceived = null;
    target.ivXlxQyDh = null;
    target.tvOrderWaitDaoHang = null;
    target.tvOrderReceivedMore = null;
    target.tvOrderReceivedYuji = null;

    // Detaches listeners through the saved view fields, since the activity fields are already null
    // and ll_back never had one.
    tvOrderReceivedPhoneView.setOnClickListener(null);
    tvOrderReceivedPhoneView = null;
    tvOrderReceivedCancelView.setOnClickListener(null);
    tvOrderReceivedCancelView = null;
    tvOrderWaitGratuityView.setOnClickListener(null);
    tvOrderWaitGratuityView = null;
    ivOrderReceivedView.setOnClickListener(null);
    ivOrderReceivedView = null;
    ivOrderCloseView.setOnClickListener(null);
    ivOrderCloseView = null;
    tvOrderWaitDaoHangView.setOnClickListener(null);
    tvOrderWaitDaoHangView = null;
    tvOrderReceivedMoreView.setOnClickListener(null);
    tvOrderReceivedMoreView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
