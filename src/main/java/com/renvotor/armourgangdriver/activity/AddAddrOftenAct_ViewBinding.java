/*
 * Binds AddAddrOftenAct's four view fields and routes clicks on tvCity, tvArea, ll_back and
 * tvSubmit to its onClick. tvCity and tvArea are both a field and a click source, so each is found
 * once, cast to TextView and given a listener. ll_back and tvSubmit only get listeners. Every view
 * given a listener is kept in a view field so unbind can detach it, and unbind also nulls the
 * activity's fields; it may run only once.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.armourgangdriver.R;

public class AddAddrOftenAct_ViewBinding implements Unbinder {
    private AddAddrOftenAct target;

    /**
     * The four view fields, in declaration order, hold the click sources tvCity, ll_back, tvArea
     * and tvSubmit.
     */
    private View tvCityView;

    private View llBackView;

    private View tvAreaView;

    private View tvSubmitView;

    @UiThread
    public AddAddrOftenAct_ViewBinding(AddAddrOftenAct target) {
        // Searches from the decor view, so the activity's layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAddrOftenAct_ViewBinding(final AddAddrOftenAct target, View source) {
        this.target = target;

        View view;
        target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
        // The description names both the field and the method, so the error for a missing tvCity
        // mentions both uses.
        view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onClick'");
        // castView checks that the found view is a TextView before assigning it to the field.
        target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
        tvCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'onClick'");
        target.tvArea = Utils.castView(view, R.id.tvArea, "field 'tvArea'", TextView.class);
        tvAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // editAddress has no click handler, so no view reference is kept for it.
        target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
        tvSubmitView = view;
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
        AddAddrOftenAct target = this.target;
        // A repeat unbind throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sameTopTitle = null;
        target.tvCity = null;
        target.tvArea = null;
        target.editAddress = null;

        // Listeners are removed before the references are dropped, so after unbind the views no
        // longer call back into the activity.
        tvCityView.setOnClickListener(null);
        tvCityView = null;
        tvAreaView.setOnClickListener(null);
        tvAreaView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
