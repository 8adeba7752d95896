/*
 * Shows the act_kefu layout as the customer service screen, titles it in initView, and receives
 * clicks on the back, online and phone views in onClick.
 */
package com.renvotor.armourgangdriver.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.BaseActivity;

public class CallCenterAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected void initView() {
        super.initView();

        sameTopTitle.setText("客服中心");

    }


    @OnClick({R.id.ll_back, R.id.ll_kefu_online, R.id.ll_kefu_phone})
    @Override
    public void onClick(View view) {
        // A click on the back container finishes the activity and returns to the screen that
        // launched it.
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_kefu;
    }

}
