/*
 * Lets the user rate an order on three star bars, write a comment, and submit the three scores
 * with the trimmed text through OrderCallback. The rating listeners set in the constructor copy
 * each bar's value into an int field, and submit reads those fields. setData reuses the same
 * dialog to show an earlier evaluation read-only, and setEnabled(true) makes it editable again.
 * Submitting does not close the dialog, so the caller decides when to dismiss it. The window is
 * placed at the bottom of the display at full width.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;
import com.renvotor.armourgangdriver.view.MyRatingBar;

/**
 * 功能: 封装一个评价订单 Dialog
 */
public class EvaluateDialog extends Dialog implements View.OnClickListener {

    private ImageView ivEvaluatePopClose;
    private MyRatingBar RbEvaluatePopServer;
    private MyRatingBar RbEvaluatePopOnTime;
    private MyRatingBar RbEvaluatePopQuality;
    private EditText etEvaluatePopContent;
    private final TextView tvEvaluatePopSubmit;
    private OrderCallback mListener;


    /**
     * These defaults are what gets submitted for any bar the user never changes.
     */
    private int serviceAttitude = 4, arrivalTime = 4, workQuality = 4;

    private Context mContext;

    public EvaluateDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_evaluate, null);
        setContentView(view);
        ivEvaluatePopClose = view.findViewById(R.id.ivEvaluatePopClose);
        RbEvaluatePopServer = view.findViewById(R.id.RbEvaluatePopServer);
        RbEvaluatePopOnTime = view.findViewById(R.id.RbEvaluatePopOnTime);
        RbEvaluatePopQuality = view.findViewById(R.id.RbEvaluatePopQuality);
        etEvaluatePopContent = view.findViewById(R.id.etEvaluatePopContent);
        tvEvaluatePopSubmit = view.findViewById(R.id.tvEvaluatePopSubmit);


        tvEvaluatePopSubmit.setOnClickListener(this);
        ivEvaluatePopClose.setOnClickListener(this);


        setCanceledOnTouchOutside(true);
        RbEvaluatePopServer.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The cast truncates, so a fractional rating such as 3.5 is stored as 3; the same
                // happens for the other two bars.
                serviceAttitude = (int) RatingCount;
            }
        });
        RbEvaluatePopOnTime.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                arrivalTime = (int) RatingCount;
            }
        });
        RbEvaluatePopQuality.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                workQuality = (int) RatingCount;
            }
        });
    }

    /**
     * Shows an existing evaluation read-only: the text is locked and submit is hidden. It does not
     * touch serviceAttitude, arrivalTime or workQuality, and the bars stay clickable unless
     * setEnabled(false) is also called.
     */
    public void setData(int serviceValuate, int timeValuate, int skillValuate, String evaluteContent) {
        RbEvaluatePopServer.setStar(serviceValuate);
        RbEvaluatePopOnTime.setStar(timeValuate);
        RbEvaluatePopQuality.setStar(skillValuate);
        etEvaluatePopContent.setText(evaluteContent);
        etEvaluatePopContent.setEnabled(false);
        etEvaluatePopContent.setFocusable(false);
        tvEvaluatePopSubmit.setVisibility(View.GONE);
    }

    /**
     * Toggles the rating bars; true also unlocks the text and shows submit again after setData.
     */
    public void setEnabled(boolean enabled) {
        // Passing false only blocks the bars; the text field and submit button keep their current
        // state.
        RbEvaluatePopServer.setClickable(enabled);
        RbEvaluatePopOnTime.setClickable(enabled);
        RbEvaluatePopQuality.setClickable(enabled);
        if (enabled) {
            etEvaluatePopContent.setEnabled(true);
            // setFocusableInTouchMode(true) also makes the view focusable again, undoing the
            // setFocusable(false) call in setData.
            etEvaluatePopContent.setFocusableInTouchMode(true);
            tvEvaluatePopSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window attributes are applied in onCreate, once the dialog's window is being set up for
        // its first show.
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.BOTTOM; //设置对话框底部显示
        p.width = d.getWidth(); //宽度设置为屏幕宽度
        getWindow().setAttributes(p);
    }

    /**
     * If the callback is never set, submit still validates the text but reports nothing.
     */
    public void setCallback(OrderCallback callback) {
        this.mListener = callback;
    }

    public interface OrderCallback {

        void submitEvaluateDialog(int serviceAttitude, int arrivalTime, int workQuality, String evaluateContent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivEvaluatePopClose:
                dismiss();
                break;
            case R.id.tvEvaluatePopSubmit:
                // The text is trimmed first, so whitespace-only input counts as blank. In that
                // case a toast asks for content and the dialog stays open.
                String evalueContent = etEvaluatePopContent.getText().toString().trim();
                if (StringUtils.isBlank(evalueContent)) {
                    ToastUtils.showCustomToast(mContext, "请填写评价内容");
                    return;
                }
                if (mListener != null) {
                    // The dialog is not dismissed here, and the submit button can fire again while
                    // it is open.
                    mListener.submitEvaluateDialog(serviceAttitude, arrivalTime, workQuality, evalueContent);
                }
                break;
        }
    }
}
