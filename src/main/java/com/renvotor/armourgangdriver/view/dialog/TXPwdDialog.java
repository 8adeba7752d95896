/*
 * Shows a centered dialog holding a GridPasswordView and passes the entered code to a
 * TXBalanceOnclick once the grid reports its input as finished. The callback is fixed at
 * construction, and nothing here dismisses the dialog when input finishes; that is left to the
 * receiver. Dismissing also clears the grid, so the same instance shows an empty grid the next
 * time it is opened.
 */
package com.renvotor.armourgangdriver.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.jungly.gridpasswordview.GridPasswordView;
import com.renvotor.armourgangdriver.R;

public class TXPwdDialog extends Dialog {

    private GridPasswordView password;
    private Context mContext;
    private TXBalanceOnclick txBalanceOnclick;

    public TXPwdDialog(@NonNull Context context, TXBalanceOnclick txBalanceOnclick) {
        super(context, R.style.DialogStyle);
        mContext = context;
        this.txBalanceOnclick=txBalanceOnclick;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tx, null);
        setContentView(view);

        password = view.findViewById(R.id.password);
        password.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                // A null callback is allowed, in which case the finished code is simply dropped.
                if(txBalanceOnclick!=null){
                    txBalanceOnclick.finishInputPwd(psw);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Same sizing rule as the other dialogs: three quarters of the display width, for example
        // 1080 px gives 810 px.
        lp.width = display.getWidth() * 3 / 4;
        getWindow().setAttributes(lp);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // The grid is cleared after the window is dismissed, so a reused dialog never shows the
        // previous code.
        password.clearPassword();
    }

    /**
     * 提现回调
     */
    public interface TXBalanceOnclick{
        void finishInputPwd(String s);
    }
}
