/*
 * Gives every screen one startup order: the layout is set, views are bound, then the three hooks
 * run in a fixed order. `initState` runs first, then `initView` for widget setup, then `initData`
 * for loading. One lazily created progress dialog is shared by `showWaitDialog` and
 * `hideWaitDialog`. `onDestroy` dismisses that dialog before the activity goes away.
 */
package com.renvotor.armourgangdriver.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.renvotor.armourgangdriver.R;

import butterknife.ButterKnife;

/**
 * 基类：加载布局、绑定视图，再依次调用 initState、initView、initData。
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Points at the activity itself and is set before any hook runs, so subclasses can use it in
     * every init method.
     */
    protected Context mContext;
    private ProgressDialog waitDialog;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The content must be set before `ButterKnife.bind`, because binding looks up the
        // annotated view ids inside this layout.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // `savedInstanceState` is null on a fresh start and non-null when the activity is
        // recreated, so `initState` can tell the two apart.
        initState(savedInstanceState);
        initView();
        initData();
    }

    protected void initState(Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void setStateBarColor() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.mainRed));
    }

    /**
     * Each call updates the message and shows the same dialog instance, so repeated calls do not
     * stack dialogs. Touching outside the dialog does not close it, and no show happens while the
     * activity is finishing.
     */
    public void showWaitDialog(String message) {
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(this);
            waitDialog.setCanceledOnTouchOutside(false);
        }
        waitDialog.setMessage(message);
        if (!isFinishing()) {
            waitDialog.show();
        }
    }

    public void hideWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-visible dialog before the window is torn down.
        hideWaitDialog();
        super.onDestroy();
    }
}
