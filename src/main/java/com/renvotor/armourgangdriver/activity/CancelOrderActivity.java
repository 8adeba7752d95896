/*
 * Lets a driver or a user cancel an order with a reason. initData reads the order id and type from
 * the launching intent, builds the reason list for that type and prepares a dialog that leads to
 * the phone dialer. Picking a list item sets isOther and resonContent. The cancel button then
 * checks them and calls the driver or the user cancel endpoint. On success the reason is returned
 * to the caller under "resonContent" with RESULT_OK, and the screen closes.
 */
package com.renvotor.armourgangdriver.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.adapter.CancelOrderAdapter;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.CancelOrderBean;
import com.renvotor.armourgangdriver.utils.ToastUtils;
import com.renvotor.armourgangdriver.view.dialog.TwoBtnDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelOrderActivity extends BaseActivity implements View.OnClickListener, TwoBtnDialog.OrderCallback {

    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.same_right_icon)
    ImageView sameRightIcon;
    @BindView(R.id.same_right_title)
    TextView sameRightTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rvCancelOrderSteam)
    RecyclerView rvCancelOrderSteam;
    @BindView(R.id.img_top_title)
    ImageView imgTopTitle;
    @BindView(R.id.editReason)
    EditText editReason;

    // 存放取消原因集合
    private String strings[] = { "车辆距离太远", "不是订单要求的车辆", "司机要求额外加费未协商好", "车辆太破旧", "司机超时未到达", "司机一直联系不上",
            "司机服务态度恶劣", "司机要求我取消订单", "订单填写信息错误", "无需叫车", "已找到车辆", "其他"};

    /**
     * This list is used when orderType is 0. As in strings, its last entry must stay the free-text
     * choice, because the item click treats the final position that way.
     */
    private String stringsDirver[] = {"车辆不符合用户要求","用户距离太远","用户实际位置不符","作业风险/难度太大无法作业",
            "作业风险/难度太大且不愿意加小费","用户一直联系不上","不小心错误接单","接到了更合适的订单","其他"
    };

    private CancelOrderAdapter adapter;
    private APIService apiService;
    /**
     * Defaults to 0 when the intent has no "orderId"; it is passed unchanged to whichever cancel
     * endpoint runs.
     */
    private int orderId;
    /**
     * 0 selects the driver reasons and endpoint, 1 the user ones. The default of -1 leaves the
     * list empty, so pressing cancel can only show the missing-reason toast.
     */
    private int orderType;
    /**
     * True while the final entry is selected; the reason is then read from editReason when cancel
     * is pressed instead of from the list.
     */
    private boolean isOther;
    private TwoBtnDialog twoBtnDialog;
    /**
     * Reused as the result intent that carries the chosen reason back to the caller on success.
     */
    private Intent intent = new Intent();

    /**
     * Holds one CancelOrderBean per reason. The item click changes the selection flags here and
     * then refreshes the adapter.
     */
    private List<CancelOrderBean> list = new ArrayList<>();
    /**
     * Stays empty until a non-final reason is picked, so cancel is refused before any choice is
     * made.
     */
    private String resonContent = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStateBarColor();
    }

    @Override
    protected void initData() {
        super.initData();
        //软件盘遮挡 editText
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        sameTopTitle.setText("取消订单");
        sameRightIcon.setVisibility(View.VISIBLE);
        sameRightIcon.setImageResource(R.mipmap.cancel_order_kefu);
        apiService = APIClient.getInstance().getAPIService();

        orderId = getIntent().getIntExtra("orderId", 0);
        orderType = getIntent().getIntExtra("orderType", -1);

        rvCancelOrderSteam.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        rvCancelOrderSteam.setNestedScrollingEnabled(false);
        twoBtnDialog = new TwoBtnDialog(this);
        twoBtnDialog.setCallback(this);
        twoBtnDialog.setTip("是否启动您的拨打电话界面");
        // The dismiss and show listeners set the window to full and half opacity, so the dimming
        // lasts exactly as long as the dialog is visible.
        twoBtnDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        twoBtnDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 0.5f;
                getWindow().setAttributes(params);
            }
        });
        recyInitData();

    }

    /**
     * Creates one unselected bean per reason string for the current orderType, hands them to the
     * adapter and installs single-choice click handling.
     */
    private void recyInitData() {
        if (orderType == 0){//司机
            for (int i = 0; i < stringsDirver.length; i++) {
                CancelOrderBean orderBean = new CancelOrderBean();
                orderBean.setReasonName(stringsDirver[i]);
                orderBean.setReasonState(false);
                list.add(orderBean);
            }
        }else if(orderType == 1){
            for (int i = 0; i < strings.length; i++) {
                CancelOrderBean orderBean = new CancelOrderBean();
                orderBean.setReasonName(strings[i]);
                orderBean.setReasonState(false);
                list.add(orderBean);
            }
        }
        adapter = new CancelOrderAdapter(this);
        adapter.addAll(list);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                //遍历原因数据源，刷新选择状态
                for (int i = 0; i < list.size(); i++) {
                    // Clearing every flag before setting one keeps at most one reason marked.
                    list.get(i).setReasonState(false);
                }
                // The last position is the free-text choice in both arrays. For a driver's 9
                // reasons, position 8 shows editReason and empties resonContent; position 2 copies
                // stringsDirver[2] into resonContent and hides the box.
                if (position == list.size()-1){
                    isOther = true;
                    resonContent = "";
                    editReason.setVisibility(View.VISIBLE);
                }else {
                    isOther = false;
                    // Indexing the array directly works because list was filled from this same
                    // array in the same order.
                    resonContent = orderType == 0 ? stringsDirver[position] : strings[position];
                    editReason.setVisibility(View.GONE);
                }
                list.get(position).setReasonState(true);
                adapter.notifyDataSetChanged();
            }
        });
        rvCancelOrderSteam.setAdapter(adapter);
        rvCancelOrderSteam.setNestedScrollingEnabled(false);
    }

    @OnClick({R.id.iv_back, R.id.same_right_icon, R.id.tv_cancel})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.same_right_icon:
                //启动拨打电话界面
                twoBtnDialog.show();
                break;
            case R.id.tv_cancel:
                if (isOther){
                   // The typed reason is read and trimmed only now, so text entered after
                   // selecting still counts; text of only spaces trims to empty and is rejected
                   // below.
                   resonContent = editReason.getText().toString().trim();
                }
                if (!TextUtils.isEmpty(resonContent)){
                    if (orderType == 0){//司机
                        cancelOrderByBus();
                    }else if(orderType == 1){
                        cancelOrderByUser();
                    }
                }else {
                    ToastUtils.showCustomToast(this, "请选择或者填写取消原因");
                }
                break;
        }
    }

    //取消订单 -- 用户版
    private void cancelOrderByUser() {
        // Shows a wait dialog, then sends orderId and resonContent asynchronously; every path
        // through the callback hides the dialog again.
        showWaitDialog("正在取消...");
        apiService.cancelOrderByUser(orderId,resonContent).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> body = response.body();
                // A response without a parsed body is treated as an error. The dialog is hidden
                // before returning because the shared hide call below is skipped.
                if (body == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(CancelOrderActivity.this);
                    return;
                }
                if (body.isSuccess()) {
                    ToastUtils.showTextToast(CancelOrderActivity.this, "取消成功");
                    intent.putExtra("resonContent",resonContent);
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    // When the server refuses, its message is shown and the screen stays open so
                    // another reason can be tried.
                    ToastUtils.showCustomToast(CancelOrderActivity.this, body.getMessage());
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                // A failed request gets the generic error toast and leaves all selections as they
                // were.
                ToastUtils.showErrorMessage(CancelOrderActivity.this);
                hideWaitDialog();
            }
        });
    }

    //取消订单 -- 司机版
    private void cancelOrderByBus() {
        // Follows cancelOrderByUser step by step; the only difference is that it calls
        // cancelOrderByBus on the service.
        showWaitDialog("正在取消...");
        apiService.cancelOrderByBus(orderId,resonContent).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> body = response.body();
                if (body == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(CancelOrderActivity.this);
                    return;
                }
                if (body.isSuccess()) {
                    ToastUtils.showTextToast(CancelOrderActivity.this, "取消成功");
                    intent.putExtra("resonContent",resonContent);
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    ToastUtils.showCustomToast(CancelOrderActivity.this, body.getMessage());
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                ToastUtils.showErrorMessage(CancelOrderActivity.this);
                hideWaitDialog();
            }
        });
    }


    @Override
    public void onSure() {
        twoBtnDialog.dismiss();
        // ACTION_DIAL opens the dialer for the user to start the call, so the activity never
        // places the call itself.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:"));
        startActivity(dialIntent);
    }

    @Override
    public void onCancel() {
        twoBtnDialog.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_cancel_order_reason;
    }
}
