/*
 * Runs the balance-withdrawal screen: it shows the available amount passed in by the caller, lets
 * the user pick one of the driver's bank cards and type an amount, then sends a withdrawal
 * request. Each onResume reloads the card list and preselects the first card, and picking a card
 * in the pop-up replaces that choice. A valid amount opens WithdrawDialog for a password, then a
 * confirm dialog, and only the confirm's positive button calls the withdraw endpoint. The activity
 * dims itself while dialogs are up and moves WithdrawDialog so it sits above the soft keyboard.
 */
package com.renvotor.armourgangdriver.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.adapter.BalanceTxPopAdapter;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.BankListBean;
import com.renvotor.armourgangdriver.listener.SoftKeyBoardListener;
import com.renvotor.armourgangdriver.utils.DensityUtils;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.utils.TDevice;
import com.renvotor.armourgangdriver.utils.ToastUtils;
import com.renvotor.armourgangdriver.view.AlertHelper;
import com.renvotor.armourgangdriver.view.BalanceTxPopwindow;
import com.renvotor.armourgangdriver.view.dialog.TXPwdDialog;
import com.renvotor.armourgangdriver.view.dialog.TwoBtnDialog;
import com.renvotor.armourgangdriver.view.dialog.WithdrawDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 余额提现
 */
public class BalanceTXAct extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.onItemClickListener, TXPwdDialog.TXBalanceOnclick {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.same_right_title)
    TextView sameRightTitle;
    @BindView(R.id.tv_balance)
    TextView tv_balance;//当前可提现金额
    @BindView(R.id.tv_bankcard)
    TextView tv_bankcard;//选择银行卡
    @BindView(R.id.edit_tx_balance)
    EditText edit_tx_balance;//余额提现金额
    @BindView(R.id.llBalanceTx)
    LinearLayout llBalanceTx;//主布局
    /**
     * Pop-up list of bank cards; it shares balanceTxPopAdapter, and this activity is its click
     * listener.
     */
    BalanceTxPopwindow popwindow;

    private APIService apiService;
    /**
     * bankCardId holds the selected card's id as text; applyBalance refuses to continue while it
     * is blank, and userWithdraw sends it with the request.
     */
    private String userToken, bankCardId;
    private int driverId;
    /**
     * Withdrawable amount read from the "balance" intent extra (0 if absent); it is both the
     * displayed figure and the upper limit in applyBalance.
     */
    private double balance;
    private double editBalance;
    private String bankCard;

    private TXPwdDialog txPwdDialog;
    private BalanceTxPopAdapter balanceTxPopAdapter;
    /**
     * Replaced on each successful getBankList; the card whose balanceTxState is true is the one
     * shown in tv_bankcard.
     */
    private List<BankListBean> bankCardList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("余额提现");
        sameRightTitle.setVisibility(View.VISIBLE);
        sameRightTitle.setText("银行卡管理");

        apiService = APIClient.getInstance().getAPIService();
        // The token defaults to an empty string and the driver id to -1 when AccountHelper has
        // nothing stored.
        userToken = AccountHelper.getToken(this, "");
        driverId = AccountHelper.getBusId(this, -1);
        balance = getIntent().getDoubleExtra("balance", 0);

        balanceTxPopAdapter = new BalanceTxPopAdapter(this, 5);
        balanceTxPopAdapter.setOnItemClickListener(this);

        popwindow = new BalanceTxPopwindow(this);
        popwindow.setAdapter(balanceTxPopAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Wraps the amount in a font tag so Html.fromHtml renders it in red after the plain label.
        String strBalance = String.format("当前可提现金额:<font color='#EF5B51'>" + StringUtils.doubleToString(balance) + "元</font>");
        tv_balance.setText(Html.fromHtml(strBalance));
        edit_tx_balance.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The caret position is read after the edit, so a just-typed character sits at
                // selectionStart - 1.
                selectionStart = edit_tx_balance.getSelectionStart();
                selectionEnd = edit_tx_balance.getSelectionEnd();
                // When StringUtils.isOnlyPointNumber rejects the new text, the last typed
                // character is removed and the caret moved to the end; setText triggers this
                // watcher again, and it stops once the text passes.
                if (!StringUtils.isOnlyPointNumber(edit_tx_balance.getText().toString())) {
                    if (editable.length() > 0) {
                        editable.delete(selectionStart - 1, selectionEnd);
                        edit_tx_balance.setText(editable);
                        edit_tx_balance.setSelection(editable.length());
                    }
                }
            }
        });

        txDialog = new TwoBtnDialog(this);
        txDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Dims the activity to half opacity while the dialog is shown; the dismiss
                // listener restores full opacity.
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.alpha = 0.5f;
                getWindow().setAttributes(attrs);
            }
        });
        txDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                WindowManager.LayoutParams attrs = getWindow()
                        .getAttributes();
                attrs.alpha = 1.0f;
                getWindow().setAttributes(attrs);
            }
        });


        withdrawDialog = new WithdrawDialog(this);

        withdrawDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                WindowManager.LayoutParams attrs = getWindow()
                        .getAttributes();
                attrs.alpha = 1.0f;
                getWindow().setAttributes(attrs);
            }
        });
        withdrawDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                WindowManager.LayoutParams attrs = getWindow()
                        .getAttributes();
                attrs.alpha = 0.5f;
                getWindow().setAttributes(attrs);
                // Toggles the soft keyboard as the password dialog appears, so the keyboard
                // listener below can reposition it.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        Display display = getWindowManager().getDefaultDisplay();
        // Screen size is cached once here and used by both keyboard callbacks to place
        // WithdrawDialog.
        mHeight = display.getHeight();
        mWidth = display.getWidth();
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                mKeyBoardHeight = height;

                Log.d("TAG", "keyBoardShow-->  " + height);
                Window dialogWindow = withdrawDialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.height = (int) TDevice.dp2px(BalanceTXAct.this, 210);
                lp.width = mWidth;//设置宽度
                // Space the dialog needs from the bottom: keyboard, 210dp of dialog and the status
                // bar. Example: screen 1920px, keyboard 800px, 210dp = 630px at density 3, status
                // bar 72px gives dialogHeight 1502 and y 418.
                int dialogHeight = mKeyBoardHeight + (int) TDevice.dp2px(BalanceTXAct.this, 210) + DensityUtils.getStatusHeight(BalanceTXAct.this);
                Log.d("TAG", "" + mHeight);
                lp.gravity = Gravity.TOP;
                // With TOP gravity, y is the offset from the top, so the dialog's bottom edge
                // lands on the keyboard's top.
                lp.y = mHeight - dialogHeight;
                dialogWindow.setAttributes(lp);

            }

            @Override
            public void keyBoardHide(int height) {
                mKeyBoardHeight = height;
                Log.d("TAG", "keyBoardHide-->  " + height);
                Window dialogWindow = withdrawDialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.height = (int) TDevice.dp2px(BalanceTXAct.this, 210);
                lp.width = mWidth;//设置宽度
                // Same placement without the keyboard term, so the dialog sits at the bottom of
                // the screen.
                int dialogHeight = (int) TDevice.dp2px(BalanceTXAct.this, 210) + DensityUtils.getStatusHeight(BalanceTXAct.this);
                Log.d("TAG", "" + mHeight);
                lp.gravity = Gravity.TOP;
                lp.y = mHeight - dialogHeight;
                dialogWindow.setAttributes(lp);
            }
        });
    }

    @CallSuper
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, StringUtils decides from the focused view and touch point whether
        // to hide the keyboard; the event is still passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View v = getCurrentFocus();
            if (StringUtils.isShouldHideKeyBord(v, ev)) {
                StringUtils.hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here refreshes the cards after returning from the card-list or add-card
        // screens.
        getBankList();
    }

    private void getBankList() {
        apiService.getBankList(driverId).enqueue(new Callback<BaseBean<List<BankListBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<BankListBean>>> call, @NonNull Response<BaseBean<List<BankListBean>>> response) {
                hideWaitDialog();
                BaseBean<List<BankListBean>> body = response.body();
                // The list is replaced only for a non-null successful body with data; any other
                // response leaves the earlier list and selection untouched.
                if (body != null && body.getData() != null && body.isSuccess()) {
                    bankCardList = body.getData();
                    if (bankCardList == null || bankCardList.size() == 0) {
                        tv_bankcard.setText("请选择账户");
                        bankCardId = "";
                        return;
                    }
                    // Preselects the first card and builds its label as bank name plus the last
                    // four digits of the account.
                    bankCardList.get(0).setBalanceTxState(true);

                    bankCard = bankCardList.get(0).getBank_name() + "(" + StringUtils.getLastFourNum(bankCardList.get(0).getBank_account()) + ")";
                    bankCardId = bankCardList.get(0).getId() + "";
                    tv_bankcard.setText(bankCard);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<BankListBean>>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_bankcard, R.id.tv_tixian, R.id.same_right_title})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_bankcard:
                // With no cards loaded, the card list screen is opened instead of the pop-up.
                if (bankCardList == null || bankCardList.size() == 0) {
                    startActivity(new Intent(this, BankCardListAct.class));
                    ToastUtils.showTextToast(this, "暂无可用银行卡，请先添加银行卡");
                    return;
                }
                // The adapter is cleared and refilled from bankCardList on each opening, so the
                // pop-up matches the latest loaded list.
                balanceTxPopAdapter.clear();
                if (bankCardList != null && bankCardList.size() > 0) {
                    balanceTxPopAdapter.addAll(bankCardList);
                }
                // Clicks inside the pop-up are forwarded back into this onClick, which is how the
                // add-card case below is reached.
                popwindow.setOnclickListener(this);
                popwindow.show();
                break;
            case R.id.tv_tixian:
                applyBalance();
                break;
            case R.id.tvBalanceTxPopSubmit://添加银行卡按钮
                // The request codes 1 and 2 are not handled here; the card list is refreshed by
                // onResume on return.
                startActivityForResult(new Intent(this, AddBankCardAct.class), 1);
                popwindow.dismiss();
                break;
            case R.id.same_right_title:
                startActivityForResult(new Intent(this, BankCardListAct.class), 2);
                break;
            default:
                break;
        }
    }

    private void applyBalance() {
        // Checks run in order: empty input, more than the balance, at most 100, more than 500, no
        // card; the first failure shows a toast and stops.
        String editTXBalance = edit_tx_balance.getText().toString().trim();
        if (StringUtils.isBlank(editTXBalance)) {
            ToastUtils.showCustomToast(this, "提现金额不能为空");
            return;
        }

        editBalance = Double.parseDouble(editTXBalance);
        if (editBalance > balance) {
            ToastUtils.showCustomToast(this, "当前可提现金额不足");
            return;
        }

        // Accepted amounts lie in (100, 500] and within the balance. Example: with balance 300,
        // "150" passes, "100" fails the minimum, "400" fails the balance check first.
        if (editBalance <= 100) {
            ToastUtils.showCustomToast(this, "单次提现金额必须大于100");
            return;
        }
        if (editBalance > 500) {
            ToastUtils.showCustomToast(this, "单次提现金额不能超过500");
            return;
        }
        if (StringUtils.isBlank(bankCardId)) {
            ToastUtils.showCustomToast(this, "请选择提现银行卡");
            return;
        }
        showWithdrawDialog(editTXBalance);
    }

    private WithdrawDialog withdrawDialog;
    private TwoBtnDialog txDialog;
    private int mHeight;
    private int mWidth;
    private int mKeyBoardHeight = 0;


    private void showWithdrawDialog(final String withdrawMoney) {
        // The raw input text, not the parsed double, is shown and later sent as the amount.
        withdrawDialog.setWithdrawMoney(withdrawMoney);
        withdrawDialog.show();
        // The callback is set after show(); onSure passes the typed password to the confirm step,
        // onForget opens password recovery.
        withdrawDialog.setOnWithdrawCallback(new WithdrawDialog.WithdrawCallback() {
            @Override
            public void onSure(String pwd) {

                sureWithDraw(withdrawMoney, pwd);
            }

            @Override
            public void onForget() {
                startActivity(new Intent(BalanceTXAct.this, ForgetPwdAct.class));
            }
        });
    }

    private void sureWithDraw(final String money, final String pwd) {
        // Shows a non-cancelable confirm dialog; only its positive button sends the request, and
        // the negative one just closes it.
        AlertHelper.getMessageDialog(BalanceTXAct.this, "", "您已成功提交提现申请，我们将在1-3个工作日内进行处理，请注意查收", "提现", "取消", false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                userWithdraw(money, pwd);
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    private void userWithdraw(String money, String pwd) {

        showWaitDialog("提现中...");
        // Sends token, driver id, amount, password and the selected card id in one call.
        apiService.userWithdraw(userToken, driverId, money, pwd, bankCardId).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> body = response.body();
                if (null == body) {
                    ToastUtils.showErrorMessage(BalanceTXAct.this);
                    return;
                }
                // On success the screen closes; the server message is toasted in both the success
                // and failure cases.
                if (body.isSuccess()) {
                    finish();
                }
                ToastUtils.showCustomToast(BalanceTXAct.this, body.getMessage());

                withdrawDialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                // Network failures show a generic error, hide the wait dialog and close the
                // password dialog so the user can retry.
                ToastUtils.showErrorMessage(BalanceTXAct.this);
                hideWaitDialog();

                withdrawDialog.dismiss();
            }
        });
    }

    @Override
    public void finishInputPwd(final String pwd) {

    }

    @Override
    public void onItemClick(int position, long id) {
        // Clears every card's flag before setting the chosen one, so one card is marked selected;
        // the adapter redraws from these flags.
        for (int i = 0; i < bankCardList.size(); i++) {
            bankCardList.get(i).setBalanceTxState(false);
        }
        bankCardList.get(position).setBalanceTxState(true);
        balanceTxPopAdapter.notifyDataSetChanged();
        bankCard = bankCardList.get(position).getBank_name() + "(" + StringUtils.getLastFourNum(bankCardList.get(position).getBank_account()) + ")";
        // Updates the id used by applyBalance and the label, then closes the pop-up.
        bankCardId = bankCardList.get(position).getId() + "";
        tv_bankcard.setText(bankCard);
        popwindow.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_balance_tixian;
    }
}
