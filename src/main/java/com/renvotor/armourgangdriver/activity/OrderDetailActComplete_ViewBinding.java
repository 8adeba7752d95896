/*
 * Connects the order-detail activity to the views of its layout. The constructor looks up each
 * view by resource id, casts it to the declared widget type and stores it in the matching activity
 * field. Seven of those views also get a debounced click listener, and every listener forwards to
 * the activity's single onClick(View). The clicked views are kept in this object's own fields as
 * well, so that unbind(), which may run only once after construction, can null the activity's
 * fields and detach those listeners.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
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
import com.renvotor.armourgangdriver.view.MyGridView;
import com.renvotor.armourgangdriver.view.MyRatingBar;

public class OrderDetailActComplete_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled in. unbind() sets it to null, and a second unbind() call
   * uses that null to detect that the bindings were already cleared.
   */
  private OrderDetailActComplete target;

  /**
   * These hold the views that received a click listener, separately from the activity's fields.
   * unbind() can then still reach them to remove the listeners after it has nulled the activity's
   * references.
   */
  private View boundTvXiaofeiView;
  private View boundTvDriverPhoneView;
  private View boundTvLeftView;
  private View boundTvRightView;
  private View boundTvOrderCompleteEvaluateView;
  private View boundLlBackView;
  private View boundTvPriceDetailView;

  @UiThread
  public OrderDetailActComplete_ViewBinding(OrderDetailActComplete target) {
    // The search root is the activity window's decor view, so every id below must exist somewhere
    // in the activity's content hierarchy when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActComplete_ViewBinding(final OrderDetailActComplete target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class. The quoted string only names the field or method in that error message.
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    // A clickable view is first found as a plain View and then cast. The same reference can then
    // go both into the activity field and into boundTvXiaofeiView.
    view = Utils.findRequiredView(source, R.id.tv_xiaofei, "field 'tv_xiaofei' and method 'onClick'");
    target.tv_xiaofei = Utils.castView(view, R.id.tv_xiaofei, "field 'tv_xiaofei'", TextView.class);
    boundTvXiaofeiView = view;
    // The debouncing listener ignores a click that arrives before clicking has been re-enabled on
    // the main thread after the previous one. A rapid double tap therefore runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click lands in the same onClick, so the activity has to tell the views apart
        // by the id of v.
        target.onClick(v);
      }
    });
    target.ll_order_btn = Utils.findRequiredViewAsType(source, R.id.ll_order_btn, "field 'll_order_btn'", LinearLayout.class);
    target.img_wait = Utils.findRequiredViewAsType(source, R.id.img_wait, "field 'img_wait'", ImageView.class);
    target.tv_arrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive, "field 'tv_arrive'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tvWorkTime, "field 'tvWorkTime'", TextView.class);
    target.tvWorkLongTime = Utils.findRequiredViewAsType(source, R.id.tvWorkLongTime, "field 'tvWorkLongTime'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tvCarType, "field 'tvCarType'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", TextView.class);
    target.tvOrderNO = Utils.findRequiredViewAsType(source, R.id.tvOrderNO, "field 'tvOrderNO'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.ivDriverHeader = Utils.findRequiredViewAsType(source, R.id.ivDriverHeader, "field 'ivDriverHeader'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDriverPhone, "field 'tvDriverPhone' and method 'onClick'");
    target.tvDriverPhone = Utils.castView(view, R.id.tvDriverPhone, "field 'tvDriverPhone'", TextView.class);
    boundTvDriverPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tvDriver, "field 'tvDriver'", TextView.class);
    target.llDriverInfo = Utils.findRequiredViewAsType(source, R.id.llDriverInfo, "field 'llDriverInfo'", LinearLayout.class);
    target.recycle_view_addr = Utils.findRequiredViewAsType(source, R.id.recycle_view_addr, "field 'recycle_view_addr'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    boundTvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    boundTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWaitSureByUser = Utils.findRequiredViewAsType(source, R.id.tvWaitSureByUser, "field 'tvWaitSureByUser'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.same_right_title, "field 'rightTitle'", TextView.class);
    // The rating widget is cast to the app's own MyRatingBar class, so a layout that declares a
    // plain rating bar under this id fails the cast at construction.
    target.RbEvaluateLevel = Utils.findRequiredViewAsType(source, R.id.RbEvaluateLevel, "field 'RbEvaluateLevel'", MyRatingBar.class);
    view = Utils.findRequiredView(source, R.id.tvOrderCompleteEvaluate, "field 'tvOrderCompleteEvaluate' and method 'onClick'");
    target.tvOrderCompleteEvaluate = Utils.castView(view, R.id.tvOrderCompleteEvaluate, "field 'tvOrderCompleteEvaluate'", TextView.class);
    boundTvOrderCompleteEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // viewTop is found without a type check, so whatever widget class the layout uses under this
    // id is accepted.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    boundLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgTopTitle = Utils.findRequiredViewAsType(source, R.id.img_top_title, "field 'imgTopTitle'", ImageView.class);
    target.sameRightIcon = Utils.findRequiredViewAsType(source, R.id.same_right_icon, "field 'sameRightIcon'", ImageView.class);
    target.gridViewPic = Utils.findRequiredViewAsType(source, R.id.gridView_pic, "field 'gridViewPic'", MyGridView.class);
    target.llCompleteXC = Utils.findRequiredViewAsType(source, R.id.llCompleteXC, "field 'llCompleteXC'", LinearLayout.class);
    target.tvOrderCompleteBeiZhu = Utils.findRequiredViewAsType(source, R.id.tvOrderCompleteBeiZhu, "field 'tvOrderCompleteBeiZhu'", TextView.class);
    target.llBeizhu = Utils.findRequiredViewAsType(source, R.id.llBeizhu, "field 'llBeizhu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPriceDetail, "field 'tvPriceDetail' and method 'onClick'");
    target.tvPriceDetail = Utils.castView(view, R.id.tvPriceDetail, "field 'tvPriceDetail'", TextView.class);
    boundTvPriceDetailView = view;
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
    OrderDetailActComplete target = this.target;
    // A second call throws here because the first call already cleared target. Since this.target
    // is nulled before any field is touched, an exception later in this method still leaves the
    // bindings marked as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be released even while the
    // activity object itself is still referenced. Any later use of these fields in the activity
    // sees null.
    target.sameTopTitle = null;
    target.tv_xiaofei = null;
    target.ll_order_btn = null;
    target.img_wait = null;
    target.tv_arrive = null;
    target.tvUserName = null;
    target.tvWorkTime = null;
    target.tvWorkLongTime = null;
    target.tvCarType = null;
    target.tvUserPhone = null;
    target.tvOrderNO = null;
    target.tvOrderPrice = null;
    target.ivDriverHeader = null;
    target.tvDriverName = null;
    target.tvDriverPhone = null;
    target.tvDriver = null;
    target.llDriverInfo = null;
    target.recycle_view_addr = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvWaitSureByUser = null;
    target.rightTitle = null;
    target.RbEvaluateLevel = null;
    target.tvOrderCompleteEvaluate = null;
    target.viewTop = null;
    target.ivBack = null;
    target.llBack = null;
    target.imgTopTitle = null;
    target.sameRightIcon = null;
    target.gridViewPic = null;
    target.llCompleteXC = null;
    target.tvOrderCompleteBeiZhu = null;
    target.llBeizhu = null;
    target.tvPriceDetail = null;

    // Each listener captured the activity, so removing it breaks the path from the view back to
    // the activity. The bound fields are non-null here only because the constructor always assigns
    // all seven before returning.
    boundTvXiaofeiView.setOnClickListener(null);
    boundTvXiaofeiView = null;
    boundTvDriverPhoneView.setOnClickListener(null);
    boundTvDriverPhoneView = null;
    boundTvLeftView.setOnClickListener(null);
    boundTvLeftView = null;
    boundTvRightView.setOnClickListener(null);
    boundTvRightView = null;
    boundTvOrderCompleteEvaluateView.setOnClickListener(null);
    boundTvOrderCompleteEvaluateView = null;
    boundLlBackView.setOnClickListener(null);
    boundLlBackView = null;
    boundTvPriceDetailView.setOnClickListener(null);
    boundTvPriceDetailView = null;
  }
}
