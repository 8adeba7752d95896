/*
 * Shows a feedback screen with a title and back button. Its submit button only shows a success
 * toast and closes, without reading or sending any input.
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
import com.renvotor.armourgangdriver.utils.ToastUtils;

/**
 * 意见反馈
 */
public class AdviceAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_advice;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("意见反馈");
    }

    @OnClick({R.id.ll_back, R.id.tv_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_submit:
                // No request is made here. The toast appears and the screen closes regardless of
                // what was entered.
                ToastUtils.showTextToast(mContext, "提交成功！");
                finish();
                break;
        }
    }
}
