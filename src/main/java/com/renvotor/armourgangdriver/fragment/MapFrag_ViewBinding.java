/*
 * Connects a MapFrag layout's map, drawer, menu list, info panels, and text and image views to the
 * fragment's fields, and sends clicks on eleven of those views to the fragment's single
 * onClick(View). The constructor finds each required id in the source view and assigns the typed
 * fields. It keeps each clickable view in a private field so unbind can detach its listener.
 * unbind nulls all nineteen assigned fields, removes all eleven listeners and throws if it is
 * called a second time.
 */
package com.renvotor.armourgangdriver.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.renvotor.armourgangdriver.R;

public class MapFrag_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind's null check depends on that.
   */
  private MapFrag target;

  /**
   * These fields keep the views that got a click listener. Two of them, the order buttons, have no
   * field in the fragment, and each listener must be removed through its own reference after the
   * fragment's fields are nulled.
   */
  private View tvAddress1View;
  private View tvAddress2View;
  private View tvSubmitAddressView;
  private View imgKgView;
  private View imgLeftHeadView;
  private View imgUserHeadView;
  private View tvTcdzView;
  private View tvTopTitleView;
  private View imgDriverHeadView;
  private View tvOrderQiangView;
  private View tvOrderListView;

  @UiThread
  public MapFrag_ViewBinding(final MapFrag target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup and its cast.
    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.drawerLayoutLeft = Utils.findRequiredViewAsType(source, R.id.drawerlayout_drawer_left, "field 'drawerLayoutLeft'", DrawerLayout.class);
    target.recyclerViewMenu = Utils.findRequiredViewAsType(source, R.id.recy_view_menu, "field 'recyclerViewMenu'", RecyclerView.class);
    target.ll_driver_header = Utils.findRequiredViewAsType(source, R.id.ll_driver_header, "field 'll_driver_header'", LinearLayout.class);
    target.ll_top_info = Utils.findRequiredViewAsType(source, R.id.ll_top_info, "field 'll_top_info'", LinearLayout.class);
    target.ll_order_info = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'll_order_info'", LinearLayout.class);
    target.ll_address_info = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'll_address_info'", LinearLayout.class);
    // A two-step lookup: findRequiredView fails if the id is missing, then castView checks the
    // type, so each error message can name both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.tv_address1, "field 'tv_address1' and method 'onClick'");
    target.tv_address1 = Utils.castView(view, R.id.tv_address1, "field 'tv_address1'", TextView.class);
    tvAddress1View = view;
    // DebouncingOnClickListener uses one shared flag that stays off until a posted reset runs.
    // Quick taps on two bound views within that window therefore reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click reaches the same onClick with the clicked view, so the fragment has to
        // tell views apart by their id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address2, "field 'tv_address2' and method 'onClick'");
    target.tv_address2 = Utils.castView(view, R.id.tv_address2, "field 'tv_address2'", TextView.class);
    tvAddress2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_address, "field 'tv_submit_address' and method 'onClick'");
    target.tv_submit_address = Utils.castView(view, R.id.tv_submit_address, "field 'tv_submit_address'", TextView.class);
    tvSubmitAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_kg, "field 'img_kg' and method 'onClick'");
    target.img_kg = Utils.castView(view, R.id.img_kg, "field 'img_kg'", ImageView.class);
    imgKgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left_head, "field 'img_left_head' and method 'onClick'");
    target.img_left_head = Utils.castView(view, R.id.img_left_head, "field 'img_left_head'", ImageView.class);
    imgLeftHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user_head, "field 'img_user_head' and method 'onClick'");
    target.img_user_head = Utils.castView(view, R.id.img_user_head, "field 'img_user_head'", ImageView.class);
    imgUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tcdz, "field 'tv_tcdz' and method 'onClick'");
    target.tv_tcdz = Utils.castView(view, R.id.tv_tcdz, "field 'tv_tcdz'", TextView.class);
    tvTcdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views get no listener and so need no private reference.
    target.tvDriverPoint = Utils.findRequiredViewAsType(source, R.id.tvDriverPoint, "field 'tvDriverPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_title, "field 'tv_top_title' and method 'onClick'");
    target.tv_top_title = Utils.castView(view, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    tvTopTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_driver_head, "field 'img_driver_head' and method 'onClick'");
    target.img_driver_head = Utils.castView(view, R.id.img_driver_head, "field 'img_driver_head'", ImageView.class);
    imgDriverHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llUserFragmentMessage = Utils.findRequiredViewAsType(source, R.id.llUserFragmentMessage, "field 'llUserFragmentMessage'", LinearLayout.class);
    target.tvMarqueeView = Utils.findRequiredViewAsType(source, R.id.tvMarqueeView, "field 'tvMarqueeView'", TextView.class);
    // Bound for clicks only: the fragment has no field for this view, and the private reference is
    // the only link unbind has to it.
    view = Utils.findRequiredView(source, R.id.tv_order_qiang, "method 'onClick'");
    tvOrderQiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_list, "method 'onClick'");
    tvOrderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFrag target = this.target;
    // With this.target already null, a repeated unbind fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first. The listeners are removed below through the private
    // references, which do not depend on the fragment.
    target.mMapView = null;
    target.drawerLayoutLeft = null;
    target.recyclerViewMenu = null;
    target.ll_driver_header = null;
    target.ll_top_info = null;
    target.ll_order_info = null;
    target.ll_address_info = null;
    target.tv_address1 = null;
    target.tv_address2 = null;
    target.tv_submit_address = null;
    target.img_kg = null;
    target.img_left_head = null;
    target.img_user_head = null;
    target.tv_tcdz = null;
    target.tvDriverPoint = null;
    target.tv_top_title = null;
    target.img_driver_head = null;
    target.llUserFragmentMessage = null;
    target.tvMarqueeView = null;

    // Removing each listener drops the view's reference to the anonymous class that holds the
    // fragment, so a view that outlives this binding does not keep MapFrag reachable.
    tvAddress1View.setOnClickListener(null);
    tvAddress1View = null;
    tvAddress2View.setOnClickListener(null);
    tvAddress2View = null;
    tvSubmitAddressView.setOnClickListener(null);
    tvSubmitAddressView = null;
    imgKgView.setOnClickListener(null);
    imgKgView = null;
    imgLeftHeadView.setOnClickListener(null);
    imgLeftHeadView = null;
    imgUserHeadView.setOnClickListener(null);
    imgUserHeadView = null;
    tvTcdzView.setOnClickListener(null);
    tvTcdzView = null;
    tvTopTitleView.setOnClickListener(null);
    tvTopTitleView = null;
    imgDriverHeadView.setOnClickListener(null);
    imgDriverHeadView = null;
    // The order buttons are detached the same way, even though the fragment never held them.
    tvOrderQiangView.setOnClickListener(null);
    tvOrderQiangView = null;
    tvOrderListView.setOnClickListener(null);
    tvOrderListView = null;
  }
}
