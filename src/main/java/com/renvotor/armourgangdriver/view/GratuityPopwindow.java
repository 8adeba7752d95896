/*
 * Bottom popup for choosing a tip. The three preset amounts act like radio buttons, and a
 * free-text field overrides them. Tapping a preset clears the field and highlights that preset;
 * typing into the field clears the highlight, so only one source is active at a time. The caller
 * reads the result through getFaceValue when its payment-button listener fires.
 */
package com.renvotor.armourgangdriver.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renvotor.armourgangdriver.R;

/**
 * 加小费的底部弹窗：选一个金额或输入金额，点“支付小费”。
 */
public class GratuityPopwindow extends PopupWindow {
    private final Activity mActivity;
    /**
     * This array runs parallel to amounts by index: tvAmounts[i] selects amounts[i]. Both arrays
     * must keep the same order and length.
     */
    private final TextView[] tvAmounts;
    private final String[] amounts = {"5", "10", "20"};
    private final EditText etGratuity;
    private final View tvPaymentGratuity;
    /** 选中的金额，没有选时为空 */
    private String mChosen = "";

    public GratuityPopwindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_gratuity, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        View view = getContentView();
        tvAmounts = new TextView[]{view.findViewById(R.id.tvGratuity5), view.findViewById(R.id.tvGratuity10),
                view.findViewById(R.id.tvGratuity20)};
        etGratuity = view.findViewById(R.id.etGratuity);
        tvPaymentGratuity = view.findViewById(R.id.tvPaymentGratuity);
        for (int i = 0; i < tvAmounts.length; i++) {
            // Copied into a final local so each anonymous listener captures its own amount instead
            // of the loop index.
            final String amount = amounts[i];
            tvAmounts[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etGratuity.setText("");
                    choose(amount);
                }
            });
        }
        etGratuity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text clears the preset. The setText("") done by a preset tap
                // fires this with empty text, so it leaves the new choice alone.
                if (s.length() > 0) {
                    choose("");
                }
            }
        });
        // Starts with nothing chosen, so all three presets are drawn in the unselected colours.
        choose("");
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Resizes the window when the soft keyboard opens, so the input field stays visible above
        // it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void choose(String amount) {
        mChosen = amount;
        for (int i = 0; i < tvAmounts.length; i++) {
            // An empty amount matches no preset, so choose("") turns every preset grey.
            boolean selected = amounts[i].equals(amount);
            tvAmounts[i].setBackgroundColor(ContextCompat.getColor(mActivity, selected ? R.color.mainRed : R.color.bg_gray));
            tvAmounts[i].setTextColor(ContextCompat.getColor(mActivity, selected ? R.color.white : R.color.center_text_color));
        }
    }

    /** “支付小费”的点击 */
    public void setOnclickListener(View.OnClickListener listener) {
        tvPaymentGratuity.setOnClickListener(listener);
    }

    /**
     * 输入的金额，没有输入时为选中的金额；都没有或输入的不是大于 0 的数时为空
     */
    public String getFaceValue() {
        // Examples: typed "12.5" returns "12.5". Typed "0" or "-3" returns "". Typed "abc" throws
        // NumberFormatException and returns "". Nothing typed with preset 10 chosen returns "10".
        // Text that was typed and then deleted returns "", because typing already cleared the
        // preset. The trimmed text is returned as entered, not the parsed number.
        String typed = etGratuity.getText().toString().trim();
        if (typed.length() == 0) {
            return mChosen;
        }
        try {
            return Float.parseFloat(typed) > 0 ? typed : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
