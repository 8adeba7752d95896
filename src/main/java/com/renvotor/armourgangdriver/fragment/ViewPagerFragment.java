/*
 * Turns the pager's user-visible hint and the moment the view is created into one
 * onFragmentVisibleChange callback, so subclasses can load data only when their page is shown.
 * isFragmentVisible remembers the last reported state, and the callback fires only when that state
 * actually changes.
 */
package com.renvotor.armourgangdriver.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvotor.armourgangdriver.base.BaseFragment;

/**
 * ViewPager 里的页面：页面可见或不可见时回调 onFragmentVisibleChange，用于懒加载。
 * 子类在 onCreateView 里创建并保存 rootView。
 */
public class ViewPagerFragment extends BaseFragment {
    protected View rootView;
    private boolean isFragmentVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints can arrive before the view exists. Until a subclass assigns rootView, hint changes
        // are ignored here, and onViewCreated reports the first visibility instead.
        if (rootView != null) {
            changeVisible(isVisibleToUser);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint()) {
            changeVisible(true);
        }
    }

    private void changeVisible(boolean visible) {
        if (visible != isFragmentVisible) {
            isFragmentVisible = visible;
            onFragmentVisibleChange(visible);
        }
    }

    /**
     * 页面可见性改变
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
