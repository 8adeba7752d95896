/*
 * Connects AboutUsAct's annotated fields and its click handler to views in the activity's layout,
 * and undoes that in unbind. The constructor finds each view by id and fails if a required one is
 * missing. unbind may run once; it nulls the activity fields and removes the click listener.
 */
package com.renvotor.armourgangdriver.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.armourgangdriver.R;

public class AboutUsAct_ViewBinding implements Unbinder {
    private AboutUsAct target;

    /**
     * Holds the ll_back view so unbind can remove its listener.
     */
    private View llBackView;

    @UiThread
    public AboutUsAct_ViewBinding(AboutUsAct target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutUsAct_ViewBinding(final AboutUsAct target, View source) {
        this.target = target;

        View view;
        target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        llBackView = view;
        // DebouncingOnClickListener passes taps to AboutUsAct.onClick and drops rapid repeat
        // clicks.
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
        AboutUsAct target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sameTopTitle = null;
        target.tv_version = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
