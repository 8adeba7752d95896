/*
 * Inflates the subclass layout and calls `initData` once the view exists. A subclass that
 * overrides `onViewCreated` must find its views before calling `super`, so that `initData` sees
 * them. The progress-dialog pair mirrors the one in `BaseActivity`, but it uses the host activity
 * as its context.
 */
package com.renvotor.armourgangdriver.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment 基类：加载布局；子类绑定视图后在 onViewCreated 里调用 initData。
 */
public class BaseFragment extends Fragment {
    private ProgressDialog waitDialog;

    /**
     * Subclasses return their layout resource here; `onCreateView` inflates whatever id this
     * returns.
     */
    protected int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // `initData` runs only after `super.onViewCreated`, so a subclass that does its own view
        // setup before calling `super` gets that setup done first.
        initData();
    }

    protected void initData() {
    }

    /**
     * Creates the dialog on first use with `getActivity()`, so the fragment should be attached by
     * then. Unlike the activity version, this shows without checking whether the host is
     * finishing.
     */
    public void showWaitDialog(String message) {
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(getActivity());
            waitDialog.setCanceledOnTouchOutside(false);
        }
        waitDialog.setMessage(message);
        waitDialog.show();
    }

    public void hideWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }
}
