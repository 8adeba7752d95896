/*
 * Collects an order's extra fee from the driver by wallet balance, Alipay or WeChat Pay. initView
 * reads the order and amount from the launching intent and fetches the balance for display, and
 * the pay button then dispatches on the selected method. A balance payment chains three steps: an
 * account detail request to check that a pay password exists, a fresh balance check, and the
 * password dialog whose input triggers the payment call. The Alipay result returns through
 * mHandler, and a broadcast on the process-name action is also taken as success; both end in
 * paySuccessResult, whereas a balance payment ends with RESULT_OK and finish.
 */
package com.renvotor.armourgangdriver.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.alipay.PayResult;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.bean.BusinessBalanceBean;
import com.renvotor.armourgangdriver.bean.UserInfoBean;
import com.renvotor.armourgangdriver.bean.WxPay;
import com.renvotor.armourgangdriver.utils.AppInfoUtils;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;
import com.renvotor.armourgangdriver.view.dialog.TXPwdDialog;
import com.renvotor.armourgangdriver.view.eventbus.FinishBus;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayXiaoFeiAct extends BaseActivity implements View.OnClickListener, TXPwdDialog.TXBalanceOnclick {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.balance_select_icon)
    ImageView balancePaySelectIcon;
    @BindView(R.id.alipay_select_icon)
    ImageView alipaySelectIcon;
    @BindView(R.id.wxpay_select_icon)
    ImageView wxpaySelectIcon;
    @BindView(R.id.bankpay_select_icon)
    ImageView bankpaySelectIcon;

    //订单支付信息
    private PayReq payReq;
    //微信API
    private IWXAPI api;
    /**
     * Shared by all requests; set in initView before the first balance request is sent.
     */
    private APIService apiService;
    private TXPwdDialog txPwdDialog;
    /**
     * userId, driverId and orderId are read in initView and stay -1 when the login data or intent
     * extra is missing; driverId keys the balance and detail lookups, and userId with orderId keys
     * the payment calls.
     */
    private int userId;
    private int driverId;
    private int orderId;
    private float xiaofeiPrice;
    /**
     * The initializer is overwritten in initView, where a missing extra yields -1;
     * paySuccessResult passes the value on to MyOrdersAct.
     */
    private int orderType = 1;
    /**
     * Last total fetched by getBusinessBalance; only a call with a non-zero flag compares it with
     * xiaofeiPrice.
     */
    private float balance;
    /**
     * Registered in initData and unregistered in onDestroy, so a closed screen takes no later
     * success broadcast.
     */
    private PayReceiver payReceiver;

    //默认支付方式
    private String payType = "wx";
    //支付标识位
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created on the thread that builds the activity, so handleMessage runs on the main thread;
     * this is how the Alipay result, produced on a worker thread, reaches code that shows toasts
     * and starts activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw string returned by PayTask.pay; PayResult splits out the
                    // status that decides success.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccessResult();
                    } else {
                        Toast.makeText(PayXiaoFeiAct.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("支付");
        // The app id that matters is registered from the server's order in wxPayXF just before
        // each request is sent.
        api = WXAPIFactory.createWXAPI(this, "");
        apiService = APIClient.getInstance().getAPIService();
        userId = AccountHelper.getUserId(this, -1);
        driverId = AccountHelper.getBusId(this, -1);
        // Missing extras give -1, or -1f for the price, and these values are then sent unchanged
        // to the server.
        orderId = getIntent().getIntExtra("orderId", -1);
        orderType = getIntent().getIntExtra("orderType", -1);
        xiaofeiPrice = getIntent().getFloatExtra("xiaofeiPrice", -1f);
        // The dialog reports the entered password through finishInputPwd; its show and dismiss
        // listeners dim the window to alpha 0.5 while it is open and restore 1 on close.
        txPwdDialog = new TXPwdDialog(this, this);
        txPwdDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
            }
        });
        txPwdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Flag 0 only fills the balance label and never opens the password dialog.
        getBusinessBalance(0);
    }

    @Override
    protected void initData() {
        super.initData();
        // Formats the amount to two decimals behind a smaller yen sign, so 12.5 becomes ¥12.50.
        tv_price.setText(Html.fromHtml("<font><small><small>¥</small></small></font>" + String.format("%.2f", xiaofeiPrice)));
        balancePaySelectIcon.setImageResource(R.mipmap.pay_normal);
        alipaySelectIcon.setImageResource(R.mipmap.pay_normal);
        // WeChat starts selected to match the initial payType "wx"; the icons and payType must
        // always change together, as onClick does.
        wxpaySelectIcon.setImageResource(R.mipmap.pay_select);
        bankpaySelectIcon.setImageResource(R.mipmap.pay_normal);
        IntentFilter intentFilter = new IntentFilter();
        // The action is the app's process name, and the receiver is registered as not exported, so
        // broadcasts from other apps are not delivered to it.
        intentFilter.addAction(AppInfoUtils.getAppProcessName(this));
        intentFilter.setPriority(Integer.MAX_VALUE);
        payReceiver = new PayReceiver();
        ContextCompat.registerReceiver(this, payReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payReceiver);
    }

    //支付成功广播的接收器
    private class PayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            paySuccessResult();
        }
    }

    /**
     * Opens the order list with the same orderType and posts a FinishBus carrying the login type
     * for subscribers elsewhere before finishing this screen.
     */
    private void paySuccessResult() {
        Intent intent = new Intent(PayXiaoFeiAct.this, MyOrdersAct.class);
        intent.putExtra("orderType", orderType);
        startActivity(intent);
        EventBus.getDefault().post(new FinishBus("finish", AccountHelper.getLoginType(PayXiaoFeiAct.this, -1)));
        finish();
    }

    /**
     * Re-enables the pay button that the tv_pay click disables; the response paths of
     * getBusinessBalance, getBusinessDetail, balancePayXF, aliPayXF and wxPayXF call it, and so
     * does a tap with the bank card chosen, which sends no request.
     */
    private void hidePayDialog() {
        hideWaitDialog();
        tv_pay.setClickable(true);
    }

    @Override
    @OnClick({R.id.ll_balance, R.id.fl_wechat, R.id.fl_ali, R.id.fl_bank, 2131296909, R.id.tv_pay, R.id.ll_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.fl_ali:
                // Method taps repaint only when the choice changes, and each one sets all four
                // icons so exactly one shows as selected.
                if (!"ali".equals(payType)) {
                    balancePaySelectIcon.setImageResource(R.mipmap.pay_normal);
                    alipaySelectIcon.setImageResource(R.mipmap.pay_select);
                    wxpaySelectIcon.setImageResource(R.mipmap.pay_normal);
                    bankpaySelectIcon.setImageResource(R.mipmap.pay_normal);
                    payType = "ali";
                }
                break;
            case R.id.ll_balance:
                if (!"balance".equals(payType)) {
                    balancePaySelectIcon.setImageResource(R.mipmap.pay_select);
                    alipaySelectIcon.setImageResource(R.mipmap.pay_normal);
                    wxpaySelectIcon.setImageResource(R.mipmap.pay_normal);
                    bankpaySelectIcon.setImageResource(R.mipmap.pay_normal);
                    payType = "balance";
                }
                break;
            case R.id.fl_wechat:
                if (!"wx".equals(payType)) {
                    balancePaySelectIcon.setImageResource(R.mipmap.pay_normal);
                    alipaySelectIcon.setImageResource(R.mipmap.pay_normal);
                    wxpaySelectIcon.setImageResource(R.mipmap.pay_select);
                    bankpaySelectIcon.setImageResource(R.mipmap.pay_normal);
                    payType = "wx";
                }
                break;
            case R.id.fl_bank:
                if (!"bank".equals(payType)) {
                    balancePaySelectIcon.setImageResource(R.mipmap.pay_normal);
                    alipaySelectIcon.setImageResource(R.mipmap.pay_normal);
                    wxpaySelectIcon.setImageResource(R.mipmap.pay_normal);
                    bankpaySelectIcon.setImageResource(R.mipmap.pay_select);
                    payType = "bank";
                }
                break;
            case R.id.tv_pay:
                // Disabled at once so a second tap cannot start another payment while a request is
                // pending; hidePayDialog turns it back on.
                tv_pay.setClickable(false);
                if ("balance".equals(payType)) {
                    // A balance payment starts with the account detail rather than the balance,
                    // because a pay password must exist first.
                    getBusinessDetail();
                } else if ("ali".equals(payType)) {
                    aliPayXF();
                } else if ("wx".equals(payType)) {
                    wxPayXF();
                } else if ("bank".equals(payType)) {
                    hidePayDialog();
                }
                break;
        }
    }

    private void getBusinessBalance(int flag) {
        apiService.getBusinessBalance(driverId).enqueue(new Callback<BaseBean<BusinessBalanceBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<BusinessBalanceBean>> call, @NonNull Response<BaseBean<BusinessBalanceBean>> response) {
                hidePayDialog();
                BaseBean<BusinessBalanceBean> baseBean = response.body();
                if (baseBean == null) {
                    ToastUtils.showErrorMessage(PayXiaoFeiAct.this);
                    return;
                }
                if (baseBean.isSuccess()) {
                    BusinessBalanceBean businessBalanceBean = baseBean.getData();
                    // getBalance() and getTotal() are dereferenced without checks, so a successful
                    // response must include both.
                    balance = businessBalanceBean.getBalance().getTotal();
                    tv_balance.setText("可用余额" + balance + "元");
                    // With xiaofeiPrice 45.5, a balance of 30.0 shows the insufficient-funds
                    // toast, while 50.0 opens the password dialog.
                    if (flag != 0) {
                        if (balance < xiaofeiPrice) {
                            ToastUtils.showCustomToast(PayXiaoFeiAct.this, "当前余额不足");
                        } else {
                            txPwdDialog.show();
                        }
                    }
                } else {
                    ToastUtils.showCustomToast(PayXiaoFeiAct.this, baseBean.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<BusinessBalanceBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(PayXiaoFeiAct.this);
                hidePayDialog();
                hideWaitDialog();
            }
        });
    }

    private void getBusinessDetail() {
        apiService.getBusinessDetail(driverId).enqueue(new Callback<BaseBean<UserInfoBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<UserInfoBean>> call, @NonNull Response<BaseBean<UserInfoBean>> response) {
                hidePayDialog();
                BaseBean<UserInfoBean> baseBean = response.body();
                if (baseBean == null) {
                    ToastUtils.showErrorMessage(PayXiaoFeiAct.this);
                    return;
                }
                if (baseBean.isSuccess()) {
                    // A getPayPassword() value of 0 sends the user to SettingPwdAct with request
                    // code 200 instead of continuing to payment.
                    int flag = baseBean.getData().getPayPassword();
                    if (flag == 0) {
                        ToastUtils.showCustomToast(PayXiaoFeiAct.this, "您当前暂无支付密码，请先设置");
                        Intent intent = new Intent(PayXiaoFeiAct.this, SettingPwdAct.class);
                        intent.putExtra("pwdType", "payPwd");
                        startActivityForResult(intent, 200);
                    } else {
                        // The wait dialog shown here is hidden by getBusinessBalance's response,
                        // which re-checks the balance with flag 1 before any password is asked
                        // for.
                        showWaitDialog("支付中...");
                        getBusinessBalance(1);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<UserInfoBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(PayXiaoFeiAct.this);
                hidePayDialog();
            }
        });
    }

    /**
     * 余额支付
     *
     * @param password 支付密码
     */
    private void balancePayXF(String password) {
        // Sends the MD5 of the password from StringUtils.md5 rather than the entered text,
        // together with the order and amount.
        apiService.balancePayXF(userId, orderId, 2, StringUtils.md5(password), xiaofeiPrice).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> baseBean = response.body();
                hidePayDialog();
                if (baseBean == null) {
                    ToastUtils.showErrorMessage(PayXiaoFeiAct.this);
                    return;
                }
                if (baseBean.isSuccess()) {
                    Toast.makeText(PayXiaoFeiAct.this, "支付成功", Toast.LENGTH_SHORT).show();
                    // Unlike the Alipay and broadcast paths, success here returns RESULT_OK to the
                    // caller and finishes without opening MyOrdersAct.
                    setResult(RESULT_OK);
                    PayXiaoFeiAct.this.finish();
                } else {
                    ToastUtils.showCustomToast(PayXiaoFeiAct.this, baseBean.getMessage());
                }
                // The dialog closes after any server answer, success or refusal; a null body or a
                // network failure leaves it open.
                txPwdDialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                hidePayDialog();
                ToastUtils.showErrorMessage(PayXiaoFeiAct.this);
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void aliPayXF() {
        apiService.aliPayXF(userId, orderId, xiaofeiPrice).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hidePayDialog();
                final BaseBean<String> aliData = response.body();
                if (aliData == null) {
                    ToastUtils.showErrorMessage(PayXiaoFeiAct.this);
                    return;
                }
                if (aliData.isSuccess()) {
                    // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread,
                    // and its result reaches the UI only through mHandler.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(PayXiaoFeiAct.this);
                            // aliData.getData() is the order string built by the server; true asks
                            // the SDK to show its loading indicator.
                            String result = alipay.pay(aliData.getData(), true);
                            Log.i("msp", result.toString());
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    ToastUtils.showCustomToast(PayXiaoFeiAct.this, aliData.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                hidePayDialog();
                ToastUtils.showErrorMessage(PayXiaoFeiAct.this);
            }
        });
    }

    /**
     * 微信支付
     */
    private void wxPayXF() {
        apiService.wxPayXF(userId, orderId, xiaofeiPrice, 1).enqueue(new Callback<BaseBean<WxPay>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<WxPay>> call, @NonNull Response<BaseBean<WxPay>> response) {
                hidePayDialog();
                BaseBean<WxPay> baseBean = response.body();
                if (baseBean == null) {
                    ToastUtils.showErrorMessage(PayXiaoFeiAct.this);
                    return;
                }
                if (baseBean.isSuccess()) {
                    WxPay wxPay = baseBean.getData();
                    payReq = new PayReq();
                    // Every payment field except packageValue comes from the server's prepay
                    // answer; packageValue is the fixed value that WeChat app payment expects.
                    payReq.packageValue = "Sign=WXPay";
                    payReq.appId = wxPay.getAppid();
                    payReq.partnerId = wxPay.getPartnerid();
                    payReq.prepayId = wxPay.getPrepayid();
                    payReq.nonceStr = wxPay.getNoncestr();
                    payReq.timeStamp = wxPay.getTimestamp();
                    payReq.sign = wxPay.getSign();
                    // The app must be registered under the returned app id before sendReq; this
                    // call only launches WeChat, and no payment result is handled in this
                    // callback.
                    api.registerApp(wxPay.getAppid());
                    api.sendReq(payReq);
                } else {
                    ToastUtils.showCustomToast(PayXiaoFeiAct.this, baseBean.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<WxPay>> call, @NonNull Throwable t) {
                hidePayDialog();
                ToastUtils.showErrorMessage(PayXiaoFeiAct.this);
            }
        });
    }

    @Override
    public void finishInputPwd(String password) {
        balancePayXF(password);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_pay;
    }
}
