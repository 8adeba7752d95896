/*
 * Second step of a phone-number change: the driver types a new number, requests an SMS code for it
 * and submits both to the profile-update endpoint. Every tap goes through onClick, which first
 * reads both fields via getEditValue, validates them, then calls getLoginCode or changePhone; each
 * sends an asynchronous Retrofit request and acts in its callback. A successful code request
 * starts countDownTimer, which keeps the code button disabled for 60 seconds. A successful submit
 * stores the new number, opens LoginAct, posts a "changePhone" FinishBus so ChangePhoneAct closes
 * as well, and finishes this screen.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用途：更换手机号2
 */

public class ChangePhone1Act extends BaseActivity implements View.OnClickListener {

    /**
     * These view fields are assigned by ChangePhone1Act_ViewBinding and set back to null by its
     * unbind, so they are only usable between the two.
     */
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.edit_code)
    EditText editCode;




    /**
     * code and phone are overwritten by getEditValue at the start of every click, so they always
     * hold the trimmed field text as of the latest tap.
     */
    private String code;
    private String phone;
    private int driverId;
    /**
     * userToken and driverId are read once in initView and then sent unchanged with every
     * changePhone request.
     */
    private String userToken;
    private APIService apiService;
    private Intent intent = new Intent();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();

    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText( "更换手机号" );
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // This service instance serves the captcha request; changePhone asks APIClient for the
        // service again instead.
        apiService = APIClient.getInstance().getAPIService();
        userToken = AccountHelper.getToken( this,"");
        driverId = AccountHelper.getBusId( this,-1);

    }



    //获取验证码
    private void getLoginCode(String phone) {
        // The timer starts only when the body is present and isSuccess, so a failed request leaves
        // the button enabled for an immediate retry.
        apiService.getCaptcha(phone, "1")
                .enqueue( new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                        BaseBean<String> body = response.body();
                        hideWaitDialog();
                        // Retrofit leaves body() null for non-2xx HTTP responses, so server errors
                        // end here with the generic error toast.
                        if (body == null) {
                            ToastUtils.showErrorMessage( ChangePhone1Act.this );
                            return;
                        }
                        if (body.isSuccess()) {
                            ToastUtils.showTextToast( mContext, "获取成功，请注意查收" );
                            countDownTimer.start();

                        } else {
                            ToastUtils.showCustomToast( mContext, body.getMessage() );
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                        ToastUtils.showErrorMessage( ChangePhone1Act.this );
                        hideWaitDialog();
                    }
                } );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    /**
     * 60秒倒计时
     */
    CountDownTimer countDownTimer = new CountDownTimer( 60000, 1000 )//总时长60秒,每隔1000ms回调一次
    {
        @Override
        public void onTick(long l) {
            // l is the remaining time in milliseconds and integer division truncates it, e.g.
            // 59400 ms shows "59s".
            tv_get_code.setText( l / 1000 + "s后重新获取 " );
            //设置按钮不可点击
            tv_get_code.setEnabled( false );
        }

        @Override
        public void onFinish() {
            // Re-enabling here is the only thing that lets another code request through after one
            // succeeded.
            tv_get_code.setEnabled( true );
            tv_get_code.setText( "重新获取" );
            tv_get_code.setTextColor( Color.parseColor( "#ffffff" ) );
        }
    };


    //更换手机号
    private void changePhone(){
        // Arguments are positional: token, driverId, the new phone, then code in the fifth slot,
        // with every other field sent as an empty string; their order must match
        // APIService.modifyUserInfo.
        APIClient.getInstance().getAPIService().
                modifyUserInfo(userToken, driverId, phone, "",
                        code, "", "", "", "",
                        "", "")
                .enqueue( new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                        BaseBean<String> responseBody = response.body();
                        if (responseBody == null) {
                            hideWaitDialog();
                            ToastUtils.showErrorMessage( ChangePhone1Act.this );
                            return;
                        }
                        String message = responseBody.getMessage();
                        if (responseBody.isSuccess()) {
                            // The locally stored phone changes only after the server reports
                            // success, so a rejected code leaves the saved number untouched.
                            AccountHelper.saveBusPhone( ChangePhone1Act.this, phone );
                            ToastUtils.showTextToast( ChangePhone1Act.this, "修改成功" );
                            startActivity( new Intent(ChangePhone1Act.this,LoginAct.class) );
                            // The value "changePhone" must match the string
                            // ChangePhoneAct.finishAct compares against; posting before finish()
                            // means both change-phone screens close and LoginAct is left on top.
                            EventBus.getDefault().post( new FinishBus( "changePhone", -1 ) );
                            finish();
                        } else {
                            ToastUtils.showCustomToast( ChangePhone1Act.this, message );
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                        ToastUtils.showErrorMessage( ChangePhone1Act.this );
                    }
                } );
    }


    private void getEditValue() {
        // Trimming keeps leading or trailing spaces from counting toward the 11-character check.
        phone = editPhone.getText().toString().trim();
        code = editCode.getText().toString().trim();

    }


    @OnClick({R.id.tv_get_code, R.id.ll_back, R.id.tv_submit})
    @Override
    public void onClick(View view) {
        // Fields are read before the switch for every button, including back, where the values are
        // not used.
        getEditValue();
        switch (view.getId()) {
            case R.id.tv_get_code://获取验证码
                // The check covers only blankness and a length of exactly 11 characters, e.g.
                // "1380000000" (10) is rejected; the characters themselves are not checked.
                if (StringUtils.isBlank( phone ) || phone.length() != 11) {
                    ToastUtils.showCustomToast( this, "请正确填写11位手机号码" );
                    return;
                }
                getLoginCode( phone );
                break;
            case R.id.tv_submit://提交
                if (StringUtils.isBlank( phone ) || phone.length() != 11) {
                    ToastUtils.showCustomToast( this, "请正确填写11位手机号码" );
                    return;
                }
                // Only blankness is checked for the code; its length is not, despite the toast
                // text.
                if (StringUtils.isBlank( code )) {
                    ToastUtils.showCustomToast( this, "请正确填写4位验证码" );
                    return;
                }
                changePhone();

                break;
            case R.id.ll_back:
                // Back simply closes this screen, returning to whatever is below it in the task.
                finish();
                break;


        }
    }


    // 布局
    @Override
    protected int getLayoutId() {
        // Every id bound in ChangePhone1Act_ViewBinding must exist in this layout, because those
        // lookups are required and fail otherwise.
        return R.layout.act_change_phone1;
    }


}
