/*
 * Shows a centered confirmation dialog with a title, a tip and two buttons. The tip text is
 * followed by two tappable agreement links built from YHXYClickableSpan and YSZCClickableSpan,
 * plus a fixed closing paragraph. Callers construct it, optionally set the title, tip and button
 * labels, register an OrderCallback, and then show it. A tap on either button reports to the
 * callback, if one is set, and then dismisses the dialog.
 */
package com.renvotor.armourgangdriver.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.view.span.YHXYClickableSpan;
import com.renvotor.armourgangdriver.view.span.YSZCClickableSpan;

public class SplashDialog extends Dialog implements View.OnClickListener {

    private final TextView btCancel;
    private final TextView btSure;
    private final TextView tvTip;
    private final TextView tv_title;
    private OrderCallback mListener;
    /**
     * Kept so that setTip can hand the context to both clickable spans it builds later.
     */
    private Context mContext;


    public SplashDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_two_btn, null);
        setContentView(view);

        tv_title = view.findViewById(R.id.tv_title);
        tvTip = view.findViewById(R.id.dialog_tip);
        btCancel = view.findViewById(R.id.dialog_cancel);
        btSure = view.findViewById(R.id.dialog_sure);

        btCancel.setOnClickListener(this);
        btSure.setOnClickListener(this);

        // Outside touches do not close it, so it closes through a button. The back key can still
        // cancel it by the Dialog default, and that path never reaches OrderCallback.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is three quarters of the display width, multiplying before the integer
        // division, so 1081 px gives 3243 / 4 = 810 px.
        lp.width = display.getWidth() * 3 / 4;
        getWindow().setAttributes(lp);
    }

    public void setTitle(String title) {
        // A null or empty title is ignored, so the layout's own title text stays.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
    }


    public void setTip(String tip) {
        // A null or empty tip leaves the tip view unchanged, and no links are added either.
        if (!TextUtils.isEmpty(tip)) {

            SpannableString spanStringYHXY = new SpannableString("《用户协议》");
            SpannableString spanStringYSZC = new SpannableString("《隐私政策》");
            YHXYClickableSpan yhxyClickableSpan = new YHXYClickableSpan("《用户协议》", mContext);
            YSZCClickableSpan yszcClickableSpan = new YSZCClickableSpan("《隐私政策》", mContext);
            // The span covers the whole bracketed label. INCLUSIVE_EXCLUSIVE means text appended
            // right after the label is not pulled into the link, so the connective and the
            // paragraph stay plain.
            spanStringYHXY.setSpan(yhxyClickableSpan, 0, "《用户协议》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanStringYSZC.setSpan(yszcClickableSpan, 0, "《隐私政策》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Order matters here, because each append adds to the end of the text. The result is
            // the caller's tip, then the first link, the connective, the second link, and then the
            // fixed paragraph.
            tvTip.setText(tip);
            tvTip.append(spanStringYHXY);
            tvTip.append("及");
            tvTip.append(spanStringYSZC);
            tvTip.append("了解我们对您使用我们APP制定的规则，您个人信息的处理以及申请权限的目的和使用范围。\n" +
                    "经您确认后，本用户协议和隐私权政策即在您和本应用之间产生法律效力。请您务必在注册之前认真阅读全部服务协议内容，如有任何疑问，可向本应用客服咨询。");
            // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpans,
            // and the links would not respond.
            tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setLeftBtnTxt(String txt) {
        // Text that StringUtils.isBlank rejects leaves the layout's label in place.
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
        // This runs after the callback for either button, so the listener acts while the dialog is
        // still showing.
        dismiss();
    }


    public interface OrderCallback {
        void onSure();
        void onCancel();
    }
}
