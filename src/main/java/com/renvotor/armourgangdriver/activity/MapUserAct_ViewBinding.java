/*
 * Connects a MapUserAct instance to the views of its inflated layout. The constructor looks each
 * view up by id, stores it in the matching activity field, and attaches click listeners that all
 * forward to the activity's single onClick method. The binding keeps its own reference to every
 * clickable view so that unbind can later detach those listeners. Construction must run on the UI
 * thread after the layout is set, and unbind may run only once, since a second call throws.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.renvotor.armourgangdriver.R;
import com.xw.repo.XEditText;

public class MapUserAct_ViewBinding implements Unbinder {
  private MapUserAct target;

  private View chooseAddressView;
  private View address1View;
  private View submitAddressView;
  private View finalPointView;
  private View ivBackView;
  private View phoneNameView;

  @UiThread
  public MapUserAct_ViewBinding(MapUserAct target) {
    // Searching from the window's decor view covers the activity's whole hierarchy, but the layout
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapUserAct_ViewBinding(final MapUserAct target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, using the quoted description, when the id is missing or the view has
    // the wrong type. A layout that drops or retypes one of these ids therefore fails here rather
    // than later.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'tv_choose_address' and method 'onClick'");
    target.tv_choose_address = Utils.castView(view, R.id.tv_choose_address, "field 'tv_choose_address'", TextView.class);
    chooseAddressView = view;
    // Every listener forwards to the same target.onClick, which must tell the views apart by id.
    // The debouncing wrapper drops a repeated click that arrives before the previous one has been
    // handled.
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
    // edit_address2 is bound as a TextView, so the layout view must be a TextView or a subclass of
    // it.
    target.edit_address2 = Utils.findRequiredViewAsType(source, R.id.edit_address2, "field 'edit_address2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_address, "field 'tv_submit_address' and method 'onClick'");
    target.tv_submit_address = Utils.castView(view, R.id.tv_submit_address, "field 'tv_submit_address'", TextView.class);
    submitAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tcdz = Utils.findRequiredViewAsType(source, R.id.tv_tcdz, "field 'tv_tcdz'", TextView.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", XEditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivFinalPoint, "field 'ivFinalPoint' and method 'onClick'");
    target.ivFinalPoint = Utils.castView(view, R.id.ivFinalPoint, "field 'ivFinalPoint'", ImageView.class);
    finalPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow and tv_phone_name get only a listener and no activity field, so the binding's
    // own reference is the only way to clear them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_name, "method 'onClick'");
    phoneNameView = view;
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
    MapUserAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call hit the exception above
    // instead of nulling the fields a second time.
    this.target = null;

    target.mMapView = null;
    target.tv_choose_address = null;
    target.tv_address1 = null;
    target.edit_address2 = null;
    target.tv_submit_address = null;
    target.tv_tcdz = null;
    target.edit_name = null;
    target.edit_phone = null;
    target.ivFinalPoint = null;

    // Removing each listener drops the anonymous listener's hold on the activity, so these views
    // no longer keep it reachable after unbinding.
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
    address1View.setOnClickListener(null);
    address1View = null;
    submitAddressView.setOnClickListener(null);
    submitAddressView = null;
    finalPointView.setOnClickListener(null);
    finalPointView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    phoneNameView.setOnClickListener(null);
    phoneNameView = null;
  }
}
