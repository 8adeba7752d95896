/*
 * Binds the order-detail activity to its layout's views by resource id. It fills the activity's
 * widget fields and routes the clicks of five views through debounced listeners to the activity's
 * single onClick(View). Two of those clickable views, ll_back and tvPriceCK, only get a listener
 * and are never stored in the activity. unbind() reverses the binding once: it nulls the activity
 * fields and detaches all five listeners through the bound view fields.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.armourgangdriver.R;

public class OrderDetailAct_ViewBinding implements Unbinder {
  private OrderDetailAct target;

  private View boundTvJDView;
  private View boundLlCallPhoneView;
  private View boundLlSubmitPriceView;
  private View boundLlBackView;
  private View boundTvPriceCKView;

  @UiThread
  public OrderDetailAct_ViewBinding(OrderDetailAct target) {
    // The search root is the activity window's decor view, so every id looked up below must
    // already be in the activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailAct_ViewBinding(final OrderDetailAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong class. The quoted text only
    // names the field or method in that error.
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tvNamePhone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tvTypeName, "field 'tvTypeName'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvYYTime = Utils.findRequiredViewAsType(source, R.id.tvYYTime, "field 'tvYYTime'", TextView.class);
    target.tvGongShi = Utils.findRequiredViewAsType(source, R.id.tvGongShi, "field 'tvGongShi'", TextView.class);
    target.tvCaiLiao = Utils.findRequiredViewAsType(source, R.id.tvCaiLiao, "field 'tvCaiLiao'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    // The picture grid is cast to the platform GridView here, so any GridView subclass in the
    // layout also passes.
    target.gridView_pic = Utils.findRequiredViewAsType(source, R.id.gridView_pic, "field 'gridView_pic'", GridView.class);
    target.tvOrderNO = Utils.findRequiredViewAsType(source, R.id.tvOrderNO, "field 'tvOrderNO'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    // A clickable view is found untyped and then cast, so one reference serves both the activity
    // field and boundTvJDView.
    view = Utils.findRequiredView(source, R.id.tvJD, "field 'tvJD' and method 'onClick'");
    target.tvJD = Utils.castView(view, R.id.tvJD, "field 'tvJD'", TextView.class);
    boundTvJDView = view;
    // The debouncing listener drops clicks that arrive before clicking is re-enabled on the main
    // thread, so a quick double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onClick, so the activity must branch on the id of v.
        target.onClick(v);
      }
    });
    target.llAlreadyJD = Utils.findRequiredViewAsType(source, R.id.llAlreadyJD, "field 'llAlreadyJD'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llCallPhone, "field 'llCallPhone' and method 'onClick'");
    target.llCallPhone = Utils.castView(view, R.id.llCallPhone, "field 'llCallPhone'", LinearLayout.class);
    boundLlCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSubmitPrice, "field 'llSubmitPrice' and method 'onClick'");
    target.llSubmitPrice = Utils.castView(view, R.id.llSubmitPrice, "field 'llSubmitPrice'", LinearLayout.class);
    boundLlSubmitPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSubmitPrice = Utils.findRequiredViewAsType(source, R.id.tvSubmitPrice, "field 'tvSubmitPrice'", TextView.class);
    // ll_back is looked up only to attach a click handler. It has no activity field, so it is not
    // cleared in unbind() apart from its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    boundLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvPriceCK likewise gets only a click handler, and the activity distinguishes it from the
    // other clicks by its id.
    view = Utils.findRequiredView(source, R.id.tvPriceCK, "method 'onClick'");
    boundTvPriceCKView = view;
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
    OrderDetailAct target = this.target;
    // Calling unbind() twice throws, because the first call nulls target before clearing anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.tvDistance = null;
    target.tvNamePhone = null;
    target.tvAddress = null;
    target.tvTypeName = null;
    target.tvQuestion = null;
    target.tvOrderNum = null;
    target.tvOrderPrice = null;
    target.tvYYTime = null;
    target.tvGongShi = null;
    target.tvCaiLiao = null;
    target.tvRemark = null;
    target.gridView_pic = null;
    target.tvOrderNO = null;
    target.tvOrderTime = null;
    target.tvJD = null;
    target.llAlreadyJD = null;
    target.llCallPhone = null;
    target.llSubmitPrice = null;
    target.tvSubmitPrice = null;

    // Removing each listener drops the activity reference the listener captured. This includes the
    // two views that were never stored in activity fields.
    boundTvJDView.setOnClickListener(null);
    boundTvJDView = null;
    boundLlCallPhoneView.setOnClickListener(null);
    boundLlCallPhoneView = null;
    boundLlSubmitPriceView.setOnClickListener(null);
    boundLlSubmitPriceView = null;
    boundLlBackView.setOnClickListener(null);
    boundLlBackView = null;
    boundTvPriceCKView.setOnClickListener(null);
    boundTvPriceCKView = null;
  }
}
