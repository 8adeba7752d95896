/*
 * Entry screen for the payment password: the payPwd extra decides whether it offers to set a new
 * password or to change the current one, and whether the forgot option is shown. Each action opens
 * another screen with request code 200, and a RESULT_OK from that screen is passed back to the
 * caller before this screen closes.
 */
package com.renvotor.armourgangdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.BaseActivity;

//支付密码进行修改、忘记处理
public class PayPwdAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.tv_setting_pay_pwd)
    TextView tv_setting_pay_pwd;
    @BindView(R.id.tv_forget_pay_pwd)
    TextView tv_forget_pay_pwd;


    private String pwdType;
    /**
     * Intent extra meaning 0 for no password yet and 1 for one already set; it is -1 when the
     * extra is absent.
     */
    private int payPwd;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("支付密码");
        pwdType = getIntent().getStringExtra("pwdType");
        payPwd = getIntent().getIntExtra("payPwd", -1);
        // Only 0 shows the set label and hides the forgot option; any other value, including -1,
        // shows the change label and the forgot option.
        if (payPwd == 0) {
            tv_setting_pay_pwd.setText("设置支付密码");
            tv_forget_pay_pwd.setVisibility(View.GONE);
        } else {
            tv_setting_pay_pwd.setText("修改支付密码");
            tv_forget_pay_pwd.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_pay_pwd;
    }

    @OnClick({R.id.ll_back, R.id.tv_forget_pay_pwd, R.id.tv_setting_pay_pwd})
    @Override
    public void onClick(View v) {
        // A single intent shared by the branches; each branch sets its own target class.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_forget_pay_pwd:
                intent.setClass(PayPwdAct.this, ForgetPayPwdAct.class);
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_setting_pay_pwd:
                // The pwdType extra is passed through unchanged to whichever screen is opened.
                if (payPwd == 0) { //设置支付密码
                    intent.setClass(PayPwdAct.this, SettingPwdAct.class);
                } else if (payPwd == 1) {//修改支付密码
                    intent.setClass(PayPwdAct.this, ChangePwdAct.class);
                }
                intent.putExtra("pwdType", pwdType);
                startActivityForResult(intent, 200);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen that returns RESULT_OK with request 200 closes this one too and reports
        // RESULT_OK upward; other results leave this screen open.
        if (resultCode == RESULT_OK && requestCode == 200) {
            setResult(RESULT_OK);
            finish();
        }

    }
}
