/*
 * Screen with a fixed title and a back control that closes it. The layout id comes from
 * getLayoutId, and initView sets the title text.
 */
package com.renvotor.armourgangdriver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.BaseActivity;

public class MyCarListAct extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_car;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("我的车辆");
    }


    @OnClick({R.id.ll_back})
    @Override
    public void onClick(View v) {
        // Only ll_back is registered through @OnClick, so any other id falls through the switch
        // without effect.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
