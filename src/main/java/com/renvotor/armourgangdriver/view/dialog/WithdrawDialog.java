/*
 * Shows a withdrawal dialog with an amount line, a password field, and close, confirm and
 * forgotten-password controls. When shown, it asks the input method to open for the password
 * field. Close only dismisses, and the forgotten-password control notifies the callback and then
 * dismisses. Confirm passes the trimmed, non-empty password to the callback and leaves the dialog
 * open.
 */
package com.renvotor.armourgangdriver.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvotor.armourgangdriver.R;

/**
 * 提现输入密码
 */
public class WithdrawDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView tvMoney;
    private EditText mPwd;

    /**
     * Public, so it can be assigned directly as well as through setOnWithdrawCallback; both set
     * the same field.
     */
    public WithdrawCallback mCallback;

    public WithdrawDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_withdraw, null);
        setContentView(view);

        ImageView cancel = view.findViewById(R.id.withdraw_cancel);
        tvMoney = view.findViewById(R.id.withdraw_money);
        mPwd = view.findViewById(R.id.dialog_withdraw_pwd);
        TextView sure = view.findViewById(R.id.withdraw_sure);
        TextView forget = view.findViewById(R.id.withdraw_forget);

        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        forget.setOnClickListener(this);

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // This runs on every show, so reopening the dialog asks for the keyboard again.
                // SHOW_IMPLICIT marks it as an implicit request rather than a forced one.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mPwd, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public void setWithdrawMoney(String money) {
        // The amount is inserted unchanged between the fixed prefix and suffix, with no number
        // formatting; for example, "100.00" gives the prefix, then 100.00, then the suffix.
        tvMoney.setText("提现金额" + money + "元");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.withdraw_cancel:
                // Closes without any callback.
                dismiss();
                break;
            case R.id.withdraw_forget:
                if (mCallback != null) {
                    mCallback.onForget();
                }
                // The callback runs first, then the dialog closes.
                dismiss();
                break;
            case R.id.withdraw_sure:
                // The password is trimmed, so input made only of spaces becomes empty and is
                // ignored. On this path nothing here dismisses the dialog, so it stays open after
                // onSure.
                String pwd = mPwd.getText().toString().trim();
                if (mCallback != null && !TextUtils.isEmpty(pwd)) {
                    mCallback.onSure(pwd);
                }
                break;
        }
    }

    public void setOnWithdrawCallback(WithdrawCallback callback) {
        mCallback = callback;
    }

    public interface WithdrawCallback {
        void onForget();

        void onSure(String pwd);
    }
}
