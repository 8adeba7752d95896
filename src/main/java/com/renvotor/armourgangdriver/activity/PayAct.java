/*
 * Lets the user pay one order by WeChat, Alipay or account balance, and shows the available
 * balance. initView reads the order from the intent extras, sets up the password dialog and
 * fetches the balance. initData selects WeChat by default and registers the receiver that reports
 * WeChat results. Tapping pay disables the button and sends one server request for the chosen
 * method; each response or failure callback re-enables it through hidePayDialog. Every successful
 * path, whether from the Alipay handler, the WeChat broadcast or a balance payment, ends in
 * paySuccessResult.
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

/**
 * Description：支付
 */
public class PayAct extends BaseActivity implements View.OnClickListener, TXPwdDialog.TXBalanceOnclick {
    //支付宝标识
    private static final int SDK_PAY_FLAG = 1;
    //微信支付
    private PayReq payReq;
    /**
     * Created in initView and registered with the app id returned by the server just before each
     * WeChat request is sent.
     */
    private IWXAPI api;

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.balance_select_icon)
    ImageView balancePaySelectIcon;
    @BindView(R.id.alipay_select_icon)
    ImageView alipaySelectIcon;
    @BindView(R.id.wxpay_select_icon)
    ImageView wxpaySelectIcon;
    @BindView(R.id.bankpay_select_icon)
    ImageView bankpaySelectIcon;

    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_pay)
    TextView tv_pay;

    private APIService apiService;

    /**
     * When this is blank or absent, a successful payment also opens the order list before this
     * screen closes.
     */
    private String payFrom;
    private int userId;
    private int orderId;
    //订单类型
    private int orderType = 1;
    /**
     * Order amount from the intent (-1 if absent). It is shown as the price, sent to the Alipay
     * and WeChat order calls, and compared with the balance.
     */
    private float resultPrice;
    /**
     * Password entry for balance payments. It calls back into finishInputPwd, and it dims this
     * window while it is shown.
     */
    private TXPwdDialog txPwdDialog;
    //支付方式
    private String payType = "wx";
    //余额
    private float balance;
    /**
     * Business account id from AccountHelper (-1 if none), used for both the balance and detail
     * lookups.
     */
    private int driverId;
    /**
     * Kept so that onDestroy can unregister the same instance that initData registered.
     */
    private PayReceiver payReceiver;

    @BindView(R.id.tv_balance)
    TextView tv_balance;

    /**
     * Runs on the main thread, where the field is created, so Alipay results posted from the
     * background pay thread can touch the UI here.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // msg.obj is the raw result string that PayTask.pay returned, parsed by PayResult
                // into a status and result info.
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccessResult();
                    } else {
                        Toast.makeText(PayAct.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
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
        // Only creates the handle here; the app id is registered later in wxpay, once the server
        // has sent it.
        api = WXAPIFactory.createWXAPI(this, "");
        apiService = APIClient.getInstance().getAPIService();
        userId = AccountHelper.getUserId(this, -1);
        driverId = AccountHelper.getBusId(this, -1);
        // Missing extras fall back to -1, so orderType is replaced even though the field starts at
        // 1.
        orderId = getIntent().getIntExtra("orderId", -1);
        orderType = getIntent().getIntExtra("orderType", -1);
        resultPrice = getIntent().getFloatExtra("resultPrice", -1);
        payFrom = getIntent().getStringExtra("payFrom");
        txPwdDialog = new TXPwdDialog(PayAct.this, this);
        // Dims the whole activity window to half opacity while the password dialog is up; the
        // dismiss listener below restores full opacity.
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
        // Type 0 only fetches the balance and updates the balance label; it never opens the
        // password dialog.
        getBusinessBalance(0);
    }

    @Override
    protected void initData() {
        super.initData();
        // The amount is shown with two decimals after a smaller ¥ sign, for example 12.5 becomes
        // ¥12.50.
        tv_price.setText(Html.fromHtml("<font><small><small>¥</small></small></font>" + String.format("%.2f", resultPrice)));
        //默认选择微信支付
        balancePaySelectIcon.setImageResource(R.mipmap.pay_normal);
        alipaySelectIcon.setImageResource(R.mipmap.pay_normal);
        wxpaySelectIcon.setImageResource(R.mipmap.pay_select);
        bankpaySelectIcon.setImageResource(R.mipmap.pay_normal);
        //监听支付状态
        IntentFilter filter = new IntentFilter();
        // The broadcast action is this app's process name, so only broadcasts sent under that
        // exact action reach PayReceiver.
        String packageName = AppInfoUtils.getAppProcessName(this);
        filter.addAction(packageName);
        filter.setPriority(Integer.MAX_VALUE);
        payReceiver = new PayReceiver();
        // Not exported, so only broadcasts from inside this app are delivered; it stays registered
        // until onDestroy.
        ContextCompat.registerReceiver(this, payReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData; the receiver is unregistered after the base class
        // has run its own teardown.
        unregisterReceiver(payReceiver);
    }

    //微信广播接收者
    private class PayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any matching broadcast counts as success; the intent's extras are not read.
            paySuccessResult();
        }
    }

    /**
     * Shared end point for every successful payment, whichever method was used.
     */
    private void paySuccessResult() {
        // Only a blank payFrom opens MyOrdersAct, passing orderType on so the order list can use
        // it.
        if (StringUtils.isBlank(payFrom)) {
            Intent intent = new Intent(this, MyOrdersAct.class);
            intent.putExtra("orderType", orderType);
            startActivity(intent);
        }
        // The FinishBus event carries the login type (-1 if unknown) to subscribers, and this
        // screen then closes whether or not the order list was opened.
        EventBus.getDefault().post(new FinishBus("finish", AccountHelper.getLoginType(this, -1)));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_pay;
    }

    @OnClick({R.id.tv_pay, R.id.fl_ali, R.id.fl_wechat, R.id.fl_bank, R.id.ll_back, R.id.ll_balance})
    @Override
    public void onClick(View v) {
        // The four method rows each select their own icon, clear the other three and set payType;
        // a tap on the row that is already selected changes nothing.
        switch (v.getId()) {
            case R.id.fl_bank:
                if (!"bank".equals(payType)) {
                    //只选中银行卡支付
                    balancePaySelectIcon.setImageResource(R.mipmap.pay_normal);
                    alipaySelectIcon.setImageResource(R.mipmap.pay_normal);
                    wxpaySelectIcon.setImageResource(R.mipmap.pay_normal);
                    bankpaySelectIcon.setImageResource(R.mipmap.pay_select);
                    payType = "bank";
                }
                break;
            case R.id.ll_balance:
                if (!"balance".equals(payType)) {
                    //只选中余额支付
                    balancePaySelectIcon.setImageResource(R.mipmap.pay_select);
                    alipaySelectIcon.setImageResource(R.mipmap.pay_normal);
                    wxpaySelectIcon.setImageResource(R.mipmap.pay_normal);
                    bankpaySelectIcon.setImageResource(R.mipmap.pay_normal);
                    payType = "balance";
                }
                break;
            case R.id.fl_wechat:
                if (!"wx".equals(payType)) {
                    //只选中微信支付
                    balancePaySelectIcon.setImageResource(R.mipmap.pay_normal);
                    alipaySelectIcon.setImageResource(R.mipmap.pay_normal);
                    wxpaySelectIcon.setImageResource(R.mipmap.pay_select);
                    bankpaySelectIcon.setImageResource(R.mipmap.pay_normal);
                    payType = "wx";
                }
                break;
            case R.id.fl_ali:
                if (!"ali".equals(payType)) {
                    //只选中支付宝支付
                    balancePaySelectIcon.setImageResource(R.mipmap.pay_normal);
                    alipaySelectIcon.setImageResource(R.mipmap.pay_select);
                    wxpaySelectIcon.setImageResource(R.mipmap.pay_normal);
                    bankpaySelectIcon.setImageResource(R.mipmap.pay_normal);
                    payType = "ali";
                }
                break;
            case R.id.tv_pay:
                //防止重复支付
                tv_pay.setClickable(false);
                // The pay button stays unclickable until a network callback calls hidePayDialog. A
                // balance payment starts with the password check, not with the charge itself.
                if ("balance".equals(payType)) {
                    getBusinessDetail();
                } else if ("ali".equals(payType)) {
                    aliPay();
                } else if ("wx".equals(payType)) {
                    wxpay();
                } else if ("bank".equals(payType)) {
                    //银行卡支付
                    hidePayDialog();
                }
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }


    //获取余额
    private void getBusinessBalance(final int type) {
        // Every response, including one with a null body, first hides the wait dialog and
        // re-enables the pay button.
        apiService.getBusinessBalance(driverId).enqueue(new Callback<BaseBean<BusinessBalanceBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<BusinessBalanceBean>> call, @NonNull Response<BaseBean<BusinessBalanceBean>> response) {
                hidePayDialog();
                BaseBean<BusinessBalanceBean> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(PayAct.this);
                    return;
                }

                if (body.isSuccess()) {
                    BusinessBalanceBean data = body.getData();
                    // A failed body only shows its message and leaves the previous balance and
                    // label unchanged.
                    balance = data.getBalance().getTotal();
                    tv_balance.setText("可用余额" + balance + "元");
                    // A nonzero type marks the step of the balance payment flow that decides
                    // whether to ask for the password.
                    if (type != 0) {
                        // For example, a balance of 50.0 against a price of 80.0 shows the
                        // insufficient-balance toast, while 80.0 against 80.0 opens the password
                        // dialog.
                        if (balance < resultPrice) {
                            ToastUtils.showCustomToast(PayAct.this, "当前余额不足");
                        } else {
                            txPwdDialog.show();
                        }
                    }
                } else {
                    ToastUtils.showCustomToast(PayAct.this, body.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<BusinessBalanceBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(PayAct.this);
                hidePayDialog();
                hideWaitDialog();
            }
        });
    }

    //判断是否已经设置支付密码
    private void getBusinessDetail() {
        // First step of a balance payment: it checks the account's payPassword flag before any
        // balance check or charge.
        apiService.getBusinessDetail(driverId).enqueue(new Callback<BaseBean<UserInfoBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<UserInfoBean>> call, @NonNull Response<BaseBean<UserInfoBean>> response) {
                hidePayDialog();
                BaseBean<UserInfoBean> infoBeanBaseBean = response.body();
                if (infoBeanBaseBean == null) {
                    ToastUtils.showErrorMessage(PayAct.this);
                    return;

                }
                if (infoBeanBaseBean.isSuccess()) {
                    UserInfoBean data = infoBeanBaseBean.getData();
                    // A flag of 0 sends the user to SettingPwdAct (request code 200) instead of
                    // paying; any other value continues to the balance check.
                    if (data.getPayPassword() == 0) {
                        ToastUtils.showCustomToast(PayAct.this, "您当前暂无支付密码，请先设置");
                        Intent intent = new Intent(PayAct.this, SettingPwdAct.class);
                        intent.putExtra("pwdType", "payPwd");
                        startActivityForResult(intent, 200);
                    } else {
                        showWaitDialog("支付中...");
                        // The wait dialog stays up until getBusinessBalance's callback hides it.
                        getBusinessBalance(1);
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<UserInfoBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(PayAct.this);
                hidePayDialog();
            }
        });
    }

    //使用余额支付
    private void balancePayOrder(final String tradePwd) {
        // The password is sent as its MD5 hash, never in plain text, together with the fixed value
        // 2, the user id and the order id.
        apiService.balancePayOrder(userId, orderId, 2, StringUtils.md5(tradePwd)).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> body = response.body();
                hidePayDialog();
                if (body == null) {
                    ToastUtils.showErrorMessage(PayAct.this);
                    return;
                }

                // After a success paySuccessResult finishes the activity; on either outcome of a
                // non-null body, the password dialog is then dismissed.
                if (body.isSuccess()) {
                    Toast.makeText(PayAct.this, "支付成功", Toast.LENGTH_SHORT).show();
                    paySuccessResult();
                } else {
                    ToastUtils.showCustomToast(PayAct.this, body.getMessage());
                }
                //关闭支付密码弹窗
                txPwdDialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                hidePayDialog();
                ToastUtils.showErrorMessage(PayAct.this);
            }
        });
    }

    //支付宝支付
    private void aliPay() {
        // The server returns an Alipay order string, which is passed unchanged to PayTask.
        apiService.aliPayGoods(orderId, resultPrice).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hidePayDialog();
                final BaseBean<String> aliData = response.body();
                if (aliData == null) {
                    ToastUtils.showErrorMessage(PayAct.this);
                    return;
                }

                if (aliData.isSuccess()) {
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // PayTask.pay blocks until the Alipay flow ends, so it runs on a new
                            // thread; passing true asks the SDK to show its loading UI.
                            PayTask alipay = new PayTask(PayAct.this);
                            String result = alipay.pay(aliData.getData(), true);
                            Log.i("msp", result.toString());
                            //发送消息
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // Posts the result string to mHandler, which moves the result handling
                            // back onto the main thread.
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    ToastUtils.showCustomToast(PayAct.this, aliData.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                hidePayDialog();
                ToastUtils.showErrorMessage(PayAct.this);
            }
        });
    }


    //微信支付
    private void wxpay() {
        // The server returns the signed prepay fields that PayReq needs; the final result comes
        // back later as a broadcast to PayReceiver, not to this callback.
        apiService.wxPayGoods(orderId, resultPrice, 1).enqueue(new Callback<BaseBean<WxPay>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<WxPay>> call, @NonNull Response<BaseBean<WxPay>> response) {
                hidePayDialog();
                BaseBean<WxPay> wxPayBean = response.body();
                if (wxPayBean == null) {
                    ToastUtils.showErrorMessage(PayAct.this);
                    return;
                }

                if (wxPayBean.isSuccess()) {
                    WxPay wxPay = wxPayBean.getData();
                    payReq = new PayReq();
                    payReq.packageValue = "Sign=WXPay";
                    payReq.appId = wxPay.getAppid();
                    payReq.partnerId = wxPay.getPartnerid();
                    payReq.prepayId = wxPay.getPrepayid();
                    payReq.nonceStr = wxPay.getNoncestr();
                    payReq.timeStamp = wxPay.getTimestamp();
                    payReq.sign = wxPay.getSign();
                    // Registers the server's app id right before sending, so the request goes out
                    // under the same id the order was signed for.
                    api.registerApp(wxPay.getAppid());
                    api.sendReq(payReq);
                } else {
                    ToastUtils.showCustomToast(PayAct.this, wxPayBean.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<WxPay>> call, @NonNull Throwable t) {
                hidePayDialog();
                ToastUtils.showErrorMessage(PayAct.this);
            }
        });
    }

    /**
     * Called by TXPwdDialog once the password has been entered; the wait dialog stays up until
     * balancePayOrder's callback hides it.
     */
    @Override
    public void finishInputPwd(String password) {
        showWaitDialog("支付中...");
        balancePayOrder(password);
    }


    /**
     * Undoes the pay button lock set in onClick, so every callback that calls this lets the user
     * try again.
     */
    private void hidePayDialog() {
        hideWaitDialog();
        tv_pay.setClickable(true);
    }
}
