/*
 * Shows a centered two-button confirmation dialog with an optional title and a tip given as HTML.
 * Callers set the title, tip and labels as needed, register an OrderCallback, and then show it.
 * Either button reports to the callback, if set, and then dismisses the dialog. Outside touches
 * are disabled, so the buttons are the intended way to close it.
 */
package com.renvotor.armourgangdriver.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.utils.StringUtils;

public class TwoBtnDialog extends Dialog implements View.OnClickListener {

    private final TextView btCancel;
    private final TextView btSure;
    private final TextView tvTip;
    private final TextView tv_title;
    private OrderCallback mListener;
    private Context mContext;


    public TwoBtnDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_two_btn, null);
        setContentView(view);

        tv_title = view.findViewById(R.id.tv_title);
        tvTip = view.findViewById(R.id.dialog_tip);
        btCancel = view.findViewById(R.id.dialog_cancel);
        btSure = view.findViewById(R.id.dialog_sure);

        btCancel.setOnClickListener(this);
        btSure.setOnClickListener(this);

        // The back key can still cancel by the Dialog default, and that path skips OrderCallback.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Integer arithmetic multiplies first, so a 1081 px display gives 3243 / 4 = 810 px.
        lp.width = display.getWidth() * 3 / 4;
        getWindow().setAttributes(lp);
    }

    public void setTitle(String title) {
        // Null or empty input keeps the layout's title.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
    }


    public void setTip(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            // Html.fromHtml parses the markup, and concatenating with "" turns the result into a
            // plain String. The view therefore shows the decoded text without styling; for
            // example, "<b>OK</b> &amp; go" displays as "OK & go", not bold.
            tvTip.setText("" + Html.fromHtml(tip));
        }
    }

    public void setLeftBtnTxt(String txt) {
        // Labels rejected by StringUtils.isBlank are ignored, so the layout's default text stays.
        if (!StringUtils.isBlank(txt)) {
            btCancel.setText(txt);
        }
    }

    public void setRightBtnTxt(String txt) {
        if (!StringUtils.isBlank(txt)) {
            btSure.setText(txt);
        }
    }

    public void setCallback(OrderCallback listener) {
        this.mListener = listener;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                if (mListener != null) {
                    mListener.onCancel();
                }
                break;

            case R.id.dialog_sure:
                if (mListener != null) {
                    mListener.onSure();
                }
                break;
        }
        // Reached after either button's callback, so the listener sees the dialog still open.
        dismiss();
    }


    public interface OrderCallback {
        void onSure();
        void onCancel();
    }
}
