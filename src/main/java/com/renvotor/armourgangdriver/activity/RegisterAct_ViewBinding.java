/*
 * Connects a RegisterAct screen to its layout. The constructor looks up each required view under a
 * root view, stores the typed ones in the activity's fields, and routes clicks on eleven views to
 * the activity's single onClick(View). Views that only need a click handler are kept in private
 * fields of this object rather than on the activity. unbind() reverses both steps by nulling the
 * activity's fields and detaching every listener, and it may be called only once. Binding must
 * happen after the layout is set, because every lookup here fails when its id is absent.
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

import com.renvotor.armourgangdriver.R;

public class RegisterAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() clears it, and that null value is how a repeated unbind() is
   * detected.
   */
  private RegisterAct target;

  /**
   * Each ...ClickView field keeps the view that got a click listener so unbind() can remove that
   * listener later, including views with no matching activity field.
   */
  private View imgIdCard1ClickView;

  private View imgIdCard2ClickView;

  private View tvCityClickView;

  private View tvAreaClickView;

  private View tvScopeClickView;

  private View tvGetCodeClickView;

  private View llBackClickView;

  private View checkboxClickView;

  private View tvRegisterClickView;

  private View tvYHXYClickView;

  private View tvYSSMClickView;

  @UiThread
  public RegisterAct_ViewBinding(RegisterAct target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity
    // hierarchy; the window must already hold the inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAct_ViewBinding(final RegisterAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing from source or the view is not of the given class, so a layout without, say, editPwd
    // fails here rather than later with a null field.
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.editIdCard = Utils.findRequiredViewAsType(source, R.id.editIdCard, "field 'editIdCard'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.editPwd, "field 'editPwd'", EditText.class);
    target.editHomeAddress = Utils.findRequiredViewAsType(source, R.id.editHomeAddress, "field 'editHomeAddress'", EditText.class);
    // For views bound both as a field and as a click target, one lookup serves both: the view is
    // cast for the field and the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.img_id_card1, "field 'img_id_card1' and method 'onClick'");
    target.img_id_card1 = Utils.castView(view, R.id.img_id_card1, "field 'img_id_card1'", ImageView.class);
    imgIdCard1ClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a double tap
    // calls onClick once; all eleven listeners forward the clicked view to the same
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_id_card2, "field 'img_id_card2' and method 'onClick'");
    target.img_id_card2 = Utils.castView(view, R.id.img_id_card2, "field 'img_id_card2'", ImageView.class);
    imgIdCard2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    tvCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tvArea, "field 'tvArea'", TextView.class);
    tvAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScope, "field 'tvScope' and method 'onClick'");
    target.tvScope = Utils.castView(view, R.id.tvScope, "field 'tvScope'", TextView.class);
    tvScopeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are click-only: they get a listener but no activity field, so the
    // activity reaches them only through the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox, "method 'onClick'");
    checkboxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onClick'");
    tvRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYHXY, "method 'onClick'");
    tvYHXYClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYSSM, "method 'onClick'");
    tvYSSMClickView = view;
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
    RegisterAct target = this.target;
    // A second call throws because target was nulled on the first; reading it into a local before
    // clearing lets the rest of the method still reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds any view from this layout.
    target.sameTopTitle = null;
    target.editIdCard = null;
    target.editName = null;
    target.editPhone = null;
    target.editCode = null;
    target.editPwd = null;
    target.editHomeAddress = null;
    target.img_id_card1 = null;
    target.img_id_card2 = null;
    target.tvCity = null;
    target.tvArea = null;
    target.tvScope = null;
    target.tv_get_code = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener, and then the stored view reference is dropped too.
    imgIdCard1ClickView.setOnClickListener(null);
    imgIdCard1ClickView = null;
    imgIdCard2ClickView.setOnClickListener(null);
    imgIdCard2ClickView = null;
    tvCityClickView.setOnClickListener(null);
    tvCityClickView = null;
    tvAreaClickView.setOnClickListener(null);
    tvAreaClickView = null;
    tvScopeClickView.setOnClickListener(null);
    tvScopeClickView = null;
    tvGetCodeClickView.setOnClickListener(null);
    tvGetCodeClickView = null;
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    checkboxClickView.setOnClickListener(null);
    checkboxClickView = null;
    tvRegisterClickView.setOnClickListener(null);
    tvRegisterClickView = null;
    tvYHXYClickView.setOnClickListener(null);
    tvYHXYClickView = null;
    tvYSSMClickView.setOnClickListener(null);
    tvYSSMClickView = null;
  }
}
