/*
 * A centred confirmation dialog with a title, a message and two buttons. Either button reports
 * through OrderCallback and then always dismisses the dialog. Each text setter ignores empty input
 * and keeps the layout's default text. Touches outside the dialog do not cancel it.
 */
package com.renvotor.armourgangdriver.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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

public class OrderDialog extends Dialog implements View.OnClickListener {
	private final TextView btCancel;
	private final TextView btSure;
	private final TextView tv_title;
	private final TextView tvTip;
	private OrderCallback mListener;
	private Context mContext;

	public OrderDialog(@NonNull Context context) {
		super(context, R.style.DialogStyle);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_order, null);
		setContentView(view);
		tv_title = view.findViewById(R.id.tv_title);
		tvTip = view.findViewById(R.id.dialog_tip);
		btCancel = view.findViewById(R.id.dialog_cancel);
		btSure = view.findViewById(R.id.dialog_sure);

		btCancel.setOnClickListener(this);
		btSure.setOnClickListener(this);

		setCanceledOnTouchOutside(false);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Display d = getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = getWindow().getAttributes();
		p.gravity = Gravity.CENTER; //设置对话框居中显示
		// The multiplication happens before the integer division, so a 1080px display gives 810px.
		p.width = d.getWidth() * 3 / 4; //宽度设置为屏幕宽度的3/4
		getWindow().setAttributes(p);
	}

	public void setTitle(String title){
		// Like AddCarDialog, this is a String overload of Dialog.setTitle; null or empty titles
		// leave the current text.
		if(!TextUtils.isEmpty(title))
			tv_title.setText(title);
	}

	/**
	 * @param msg 弹框信息
	 */
	public void setTip(String msg) {
		if (!TextUtils.isEmpty(msg))
			tvTip.setText(msg);
	}

	public void setLeftBtnTxt(String str) {
		// Both button setters use StringUtils.isBlank, a different check from the
		// TextUtils.isEmpty used by setTitle and setTip.
		if (!StringUtils.isBlank(str))
			btCancel.setText(str);
	}

	public void setRightBtnTxt(String str) {
		if (!StringUtils.isBlank(str))
			btSure.setText(str);
	}

	public void setCallback(OrderCallback callback) {
		this.mListener = callback;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.dialog_cancel:
				if (mListener != null)
					mListener.onCancel();
				break;
			case R.id.dialog_sure:
				if (mListener != null)
					mListener.onSure();
				break;
		}
		// Dismissal follows every click, even with no callback set, so the callback runs while the
		// dialog is still showing.
		dismiss();
	}

	public interface OrderCallback {

		void onCancel();

		void onSure();
	}
}
