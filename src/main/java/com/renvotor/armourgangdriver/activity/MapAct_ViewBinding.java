/*
 * Looks up the MapAct screen's views by id under a root view, casts each to its widget type and
 * stores it in the activity's fields. Ten of these views also get a debounced click listener that
 * forwards to the activity's single onClick(View). Binding happens once in a constructor on the UI
 * thread. unbind() reverses it exactly once: it clears the activity fields and detaches every
 * listener through the View fields this class keeps.
 */
package com.renvotor.armourgangdriver.activity;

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

public class MapAct_ViewBinding implements Unbinder {
    /**
     * Held until unbind(). A null value means the bindings are already cleared, and a second
     * unbind() throws.
     */
    private MapAct target;

    /**
     * Each view that received a click listener is kept so unbind() can detach it. llBackView,
     * imgDriverHeadView, tvOrderQiangView and tvOrderListView have no matching activity field, so
     * they are reachable only here.
     */
    private View tvAddress1View;
    private View tvSubmitAddressView;
    private View imgKgView;
    private View imgLeftHeadView;
    private View imgUserHeadView;
    private View tvTopTitleView;
    private View llBackView;
    private View imgDriverHeadView;
    private View tvOrderQiangView;
    private View tvOrderListView;

    @UiThread
    public MapAct_ViewBinding(MapAct target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapAct_ViewBinding(final MapAct target, View source) {
        this.target = target;

        // Reused as scratch for each clickable lookup before its reference is copied into the
        // matching retained field.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view has a different type. The
        // quoted description only feeds that error message.
        target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
        target.sameRightTitle = Utils.findRequiredViewAsType(source, R.id.same_right_title, "field 'sameRightTitle'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        target.drawerLayoutLeft = Utils.findRequiredViewAsType(source, R.id.drawerlayout_drawer_left, "field 'drawerLayoutLeft'", DrawerLayout.class);
        target.recyclerViewMenu = Utils.findRequiredViewAsType(source, R.id.recy_view_menu, "field 'recyclerViewMenu'", RecyclerView.class);
        target.ll_driver_header = Utils.findRequiredViewAsType(source, R.id.ll_driver_header, "field 'll_driver_header'", LinearLayout.class);
        target.ll_top_info = Utils.findRequiredViewAsType(source, R.id.ll_top_info, "field 'll_top_info'", LinearLayout.class);
        target.ll_order_info = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'll_order_info'", LinearLayout.class);
        target.ll_address_info = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'll_address_info'", LinearLayout.class);
        // Done in two steps, find then castView, so the same raw View can be stored typed on the
        // activity and kept untyped here for detaching its listener.
        view = Utils.findRequiredView(source, R.id.tv_address1, "field 'tv_address1' and method 'onClick'");
        target.tv_address1 = Utils.castView(view, R.id.tv_address1, "field 'tv_address1'", TextView.class);
        tvAddress1View = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view routes to the same onClick, so the activity must tell them
                // apart by v.getId().
                target.onClick(v);
            }
        });
        target.tv_address2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tv_address2'", TextView.class);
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
        target.tv_tcdz = Utils.findRequiredViewAsType(source, R.id.tv_tcdz, "field 'tv_tcdz'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_top_title, "field 'tv_top_title' and method 'onClick'");
        target.tv_top_title = Utils.castView(view, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        tvTopTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only a click handler is bound for ll_back, with no activity field, which is why the
        // lookup description names just the method.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_driver_head, "method 'onClick'");
        imgDriverHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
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

    /**
     * The order matters: read the target, check it, clear it, then null the activity fields and
     * detach the listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        MapAct target = this.target;
        if (target == null) {
            // Reached on a repeated unbind(), because the first call already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field work, so the guard above holds even though the remaining steps
        // use the local copy.
        this.target = null;

        // After this, activity code that reads these fields, mMapView for example, sees null and
        // must not run once unbind() has returned.
        target.sameTopTitle = null;
        target.sameRightTitle = null;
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
        target.tv_top_title = null;

        // Each anonymous listener captured target, so removing it stops views that outlive the
        // activity from holding on to it. The View fields are then nulled to drop this object's
        // own references.
        tvAddress1View.setOnClickListener(null);
        tvAddress1View = null;
        tvSubmitAddressView.setOnClickListener(null);
        tvSubmitAddressView = null;
        imgKgView.setOnClickListener(null);
        imgKgView = null;
        imgLeftHeadView.setOnClickListener(null);
        imgLeftHeadView = null;
        imgUserHeadView.setOnClickListener(null);
        imgUserHeadView = null;
        tvTopTitleView.setOnClickListener(null);
        tvTopTitleView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        imgDriverHeadView.setOnClickListener(null);
        imgDriverHeadView = null;
        tvOrderQiangView.setOnClickListener(null);
        tvOrderQiangView = null;
        tvOrderListView.setOnClickListener(null);
        tvOrderListView = null;
    }
}
