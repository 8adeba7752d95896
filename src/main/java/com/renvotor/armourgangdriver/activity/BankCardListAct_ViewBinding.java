/*
 * Connects BankCardListAct's annotated fields and click handler to views in its layout, and later
 * undoes that link. The constructor looks up four views by id and attaches debouncing listeners to
 * the back and add buttons; these listeners forward clicks to the activity's onClick. unbind nulls
 * every field and detaches those listeners, and it may run only once.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.armourgangdriver.R;

public class BankCardListAct_ViewBinding implements Unbinder {
  private BankCardListAct target;

  private View llBackView;

  private View tvAddBankcView;

  /**
   * This form searches the activity's whole window decor view for the ids.
   */
  @UiThread
  public BankCardListAct_ViewBinding(BankCardListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardListAct_ViewBinding(final BankCardListAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when an id is missing or the view
    // has the wrong type, so layout mismatches fail here at bind time.
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.sameRightTitle = Utils.findRequiredViewAsType(source, R.id.same_right_title, "field 'sameRightTitle'", TextView.class);
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
    target.mOrderRecycler = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mOrderRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not start AddBankCardAct twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bankc, "method 'onClick'");
    tvAddBankcView = view;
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
    BankCardListAct target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.sameRightTitle = null;
    target.ll_noData = null;
    target.mOrderRecycler = null;

    // Listeners are detached so the views no longer reference the activity through these anonymous
    // classes.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvAddBankcView.setOnClickListener(null);
    tvAddBankcView = null;
  }
}
