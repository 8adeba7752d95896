/*
 * Shows a screen with two swipeable tabs, each backed by a fragment: a CouponUseingFragment page
 * and then a CouponInvaildFragment page. onCreate only colours the status bar. initData does the
 * setup: it fills in the header, resizes viewTop, builds the fragment list and gives it to the
 * ViewPager, then links the TabLayout to that pager. Tab labels come from tabTitles by position.
 */
package com.renvotor.armourgangdriver.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.fragment.CouponInvaildFragment;
import com.renvotor.armourgangdriver.fragment.CouponUseingFragment;
import com.renvotor.armourgangdriver.utils.MyStatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.same_right_icon)
    ImageView sameRightIcon;
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.order_tab_layout)
    TabLayout mOrderTabLayout;
    @BindView(R.id.order_pager)
    ViewPager mOrderPager;

    /**
     * Index i labels the page at index i of the fragment list, so the two must stay the same
     * length and in the same order; getPageTitle would throw ArrayIndexOutOfBoundsException for a
     * page without a title.
     */
    private final String[] tabTitles = new String[]{"优惠券", "已失效"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected void initData() {
        super.initData();

        sameTopTitle.setText("我的订单");
        sameRightIcon.setVisibility(View.VISIBLE);
        // viewTop is resized at run time to the status bar height reported by MyStatusBarUtils,
        // which places the content below the bar.
        ViewGroup.LayoutParams layoutParams = viewTop.getLayoutParams();
        layoutParams.height = MyStatusBarUtils.getStatusbarHeight(mContext);
        viewTop.setLayoutParams(layoutParams);

        CouponUseingFragment useingFragment = new CouponUseingFragment();
        CouponInvaildFragment invaildFragment = new CouponInvaildFragment();

        // Both fragments are created once here; getItem hands back these same instances by
        // position instead of creating new ones.
        List<Fragment> mFragment = new ArrayList<>();
        mFragment.add(useingFragment);
        mFragment.add(invaildFragment);
        // The adapter uses getSupportFragmentManager, so the pages are the activity's own
        // fragments, not children of another fragment.
        mOrderPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // This must follow setAdapter, because the TabLayout builds its tabs from the adapter's
        // count and page titles at this point.
        mOrderTabLayout.setupWithViewPager(mOrderPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

}
