/*
 * Binds the charge-sheet screen's title, photo grid, three input fields and submit button into the
 * activity, and forwards clicks from submit, back and the reference-price link to its onClick. The
 * constructor fails if any id is absent or has the wrong type. Later, unbind detaches the
 * listeners and nulls the fields, and it may run only once.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.armourgangdriver.R;

public class PriceDetailAct_ViewBinding implements Unbinder {
  private PriceDetailAct target;

  private View tvSubmitView;
  private View llBackView;
  /**
   * Kept only so unbind can clear the listeners; ll_back and tvPriceCK have no activity field.
   */
  private View tvPriceCKView;

  @UiThread
  public PriceDetailAct_ViewBinding(PriceDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceDetailAct_ViewBinding(final PriceDetailAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.gridViewPic = Utils.findRequiredViewAsType(source, R.id.gridView_pic, "field 'gridViewPic'", GridView.class);
    target.edit_gongshi = Utils.findRequiredViewAsType(source, R.id.edit_gongshi, "field 'edit_gongshi'", EditText.class);
    target.edit_cailiao = Utils.findRequiredViewAsType(source, R.id.edit_cailiao, "field 'edit_cailiao'", EditText.class);
    target.edit_des = Utils.findRequiredViewAsType(source, R.id.edit_des, "field 'edit_des'", EditText.class);
    // tv_submit is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    // Each listener forwards to the activity's onClick, which chooses its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPriceCK, "method 'onClick'");
    tvPriceCKView = view;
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
    PriceDetailAct target = this.target;
    // A cleared target marks the bindings as already released, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.gridViewPic = null;
    target.edit_gongshi = null;
    target.edit_cailiao = null;
    target.edit_des = null;
    target.tv_submit = null;

    // Listeners are removed so the views hold no callbacks into the released activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvPriceCKView.setOnClickListener(null);
    tvPriceCKView = null;
  }
}
