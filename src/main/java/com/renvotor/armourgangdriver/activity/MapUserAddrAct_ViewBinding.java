/*
 * Binds MapUserAddrAct's map, the address text views and the submit button by id. It routes clicks
 * on the city picker, the first address line, the submit button and the back arrow to the
 * activity's onClick, which switches on these same four ids. It keeps the clickable views so
 * unbind can detach their listeners and null the activity's fields; unbind is single-use and
 * throws if called again.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.renvotor.armourgangdriver.R;

public class MapUserAddrAct_ViewBinding implements Unbinder {
  private MapUserAddrAct target;

  private View chooseAddressView;
  private View address1View;
  private View submitAddressView;
  private View ivBackView;

  @UiThread
  public MapUserAddrAct_ViewBinding(MapUserAddrAct target) {
    // Searching from the decor view covers the full activity hierarchy, which requires the content
    // view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapUserAddrAct_ViewBinding(final MapUserAddrAct target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'tv_choose_address' and method 'onClick'");
    target.tv_choose_address = Utils.castView(view, R.id.tv_choose_address, "field 'tv_choose_address'", TextView.class);
    chooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address1, "field 'tv_address1' and method 'onClick'");
    target.tv_address1 = Utils.castView(view, R.id.tv_address1, "field 'tv_address1'", TextView.class);
    address1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_address2 gets no listener, so no stored reference is needed to clear it on unbind.
    target.tv_address2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tv_address2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_address, "field 'tv_submit_address' and method 'onClick'");
    target.tv_submit_address = Utils.castView(view, R.id.tv_submit_address, "field 'tv_submit_address'", TextView.class);
    submitAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back is bound only for its click and has no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    MapUserAddrAct target = this.target;
    // A null target means unbind already ran; clearing it next makes the call single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.tv_choose_address = null;
    target.tv_address1 = null;
    target.tv_address2 = null;
    target.tv_submit_address = null;

    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
    address1View.setOnClickListener(null);
    address1View = null;
    submitAddressView.setOnClickListener(null);
    submitAddressView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
