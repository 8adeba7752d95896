/*
 * First step of a phone-number change: the driver requests an SMS code for the number shown in
 * tvPhone, types it in and submits. changePhone sends driverId, that number and the code to the
 * server; on success it opens ChangePhone1Act, where the new number is entered. The activity
 * registers on the default EventBus in onCreate and unregisters in onDestroy. While registered, a
 * FinishBus with value "changePhone", posted by ChangePhone1Act after a successful change, closes
 * it so the driver does not come back to this step. The 60-second countDownTimer works exactly as
 * on the second screen.
 */
package com.renvotor.armourgangdriver.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;
import com.renvotor.armourgangdriver.view.eventbus.FinishBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用途：更换手机号1
 */

public class ChangePhoneAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.edit_code)
    EditText editCode;




    private String pwd;
    /**
     * phone and code are refreshed by getEditValue at the start of every click before any check
     * reads them.
     */
    private String phone;
    private String pwdAgain;
    private String code;

    /**
     * driverId is read in initView and sent with the verification request.
     */
    private int driverId;
    private APIService apiService;
    /**
     * This Intent is reused as the target for starting ChangePhone1Act.
     */
    private Intent intent = new Intent();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before ChangePhone1Act can post, and EventBus requires at least
        // one @Subscribe method, which finishAct provides.
        EventBus.getDefault().register( this );
        setStateBarColor();

    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText( "更换手机号" );
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        apiService = APIClient.getInstance().getAPIService();
        driverId = AccountHelper.getBusId( this,-1);
        tvPhone.setText( AccountHelper.getBusPhone( this, "" ) );


    }



    //获取验证码
    private void getLoginCode(String phone) {
        // The current number is verified through getSmsCode, a different endpoint from the
        // getCaptcha call ChangePhone1Act makes for the new number.
        apiService.getSmsCode(phone, 2)
                .enqueue( new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                        BaseBean<String> body = response.body();
                        hideWaitDialog();
                        if (body == null) {
                            ToastUtils.showErrorMessage( ChangePhoneAct.this );
                            return;
                        }
                        // The countdown starts only on a successful body, so failures leave the
                        // button available for a retry.
                        if (body.isSuccess()) {
                            ToastUtils.showTextToast( mContext, "获取成功，请注意查收" );
                            countDownTimer.start();

                        } else {
                            ToastUtils.showCustomToast( mContext, body.getMessage() );
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                        ToastUtils.showErrorMessage( ChangePhoneAct.this );
                        hideWaitDialog();
                    }
                } );
    }

    /**
     * 60秒倒计时
     */
    CountDownTimer countDownTimer = new CountDownTimer( 60000, 1000 )//总时长60秒,每隔1000ms回调一次
    {
        @Override
        public void onTick(long l) {
            // The remaining milliseconds are divided down to whole seconds, truncating, e.g. 42800
            // ms shows "42s".
            tv_get_code.setText( l / 1000 + "s后重新获取 " );
            //设置按钮不可点击
            tv_get_code.setEnabled( false );
        }

        @Override
        public void onFinish() {
            tv_get_code.setEnabled( true );
            tv_get_code.setText( "重新获取" );
            tv_get_code.setTextColor( Color.parseColor( "#ffffff" ) );
        }
    };


    //更换手机号1
    private void changePhone() {
        // The wait dialog shown here is hidden on every callback path, including a null body and a
        // network failure.
        showWaitDialog( "修改中..." );
        // The server checks the code against the current number for this driverId; nothing changes
        // locally on this step.
        apiService.changePhone(driverId,phone,code)
                .enqueue( new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                        hideWaitDialog();
                        BaseBean<String> responseBody = response.body();
                        if (responseBody == null) {
                            ToastUtils.showErrorMessage( ChangePhoneAct.this );
                            return;
                        }
                        if (responseBody.isSuccess()) {
                            // 跳转更换手机号2
                            intent.setClass(ChangePhoneAct.this,ChangePhone1Act.class);
                            // This screen stays in the back stack under ChangePhone1Act; it is
                            // closed by the FinishBus event, not by a returned result.
                            startActivityForResult( intent, 200 );

                        } else {
                            ToastUtils.showCustomToast( ChangePhoneAct.this, responseBody.getMessage() );
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                        ToastUtils.showErrorMessage( ChangePhoneAct.this );
                        hideWaitDialog();
                    }
                } );
    }


    private void getEditValue() {
        // The number comes from the TextView, not from user input, yet still goes through the same
        // 11-character check.
        phone = tvPhone.getText().toString().trim();
        code = editCode.getText().toString().trim();

    }


    @OnClick({R.id.tv_get_code, R.id.ll_back, R.id.tv_submit})
    @Override
    public void onClick(View view) {
        getEditValue();
        switch (view.getId()) {
            case R.id.tv_get_code://获取验证码
                // Only blankness and a length of exactly 11 characters are checked before the code
                // request is sent.
                if (StringUtils.isBlank( phone ) || phone.length() != 11) {
                    ToastUtils.showCustomToast( this, "请正确填写手机号码" );
                    return;
                }
                getLoginCode( phone );
                break;
            case R.id.tv_submit://提交
                if (StringUtils.isBlank( phone ) || phone.length() != 11) {
                    ToastUtils.showCustomToast( this, "请正确填写手机号码" );
                    return;
                }
                if (StringUtils.isBlank( code )) {
                    ToastUtils.showCustomToast( this, "请正确填写验证码" );
                    return;
                }
                changePhone();

                break;
            case R.id.ll_back:
                finish();
                break;


        }
    }


    // 更换手机号完成后关闭本页面
    @Subscribe
    public void finishAct(FinishBus event) {
        // Every FinishBus posted on the default bus arrives here; only the value "changePhone"
        // finishes this screen, and other values are ignored.
        String value = event.getValue();
        if (value.equals( "changePhone" )) {//让该页面消失
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy keeps the bus from holding on to a destroyed activity and
        // delivering events to it.
        EventBus.getDefault().unregister( this );
        countDownTimer.cancel();
    }


    // 布局
    @Override
    protected int getLayoutId() {
        // This layout must contain every id that ChangePhoneAct_ViewBinding looks up, including
        // tvPhone.
        return R.layout.act_change_phone;
    }


}
