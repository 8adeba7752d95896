/*
 * Shows one service order's details to the signed-in driver and lets them accept it, call the
 * customer, open a reference-price picture, and open the fee sheet. initView reads the token,
 * driver id and order number and builds the call-confirmation dialog. onResume then fetches the
 * order every time the screen returns to the front. The response handler fills the views and
 * stores status, orderStatus, the two prices, the phone and the picture URL in fields.
 * getOrderStatus and onClick later read those fields, so they reflect the latest successful fetch.
 */
package com.renvotor.armourgangdriver.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.adapter.GridViewAddImges4Adpter;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.bean.OrderDetailInfoBean;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;
import com.renvotor.armourgangdriver.view.dialog.TwoBtnDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the ButterKnife-bound views and as the TwoBtnDialog callback,
 * whose two buttons arrive in onSure and onCancel.
 */
public class OrderDetailAct extends BaseActivity implements View.OnClickListener, TwoBtnDialog.OrderCallback {

    private TwoBtnDialog twoBtnDialog;
    private int driverId;
    private APIService apiService;
    private String userToken;
    /**
     * Shared by the price-reference and fee-sheet branches of onClick. The fee-sheet branch
     * replaces it with a new Intent, while the price-reference branch only retargets whichever
     * instance is current with setClass.
     */
    private Intent intent = new Intent();
    /**
     * Stays null until the first successful fetch and is passed whole to PriceDetailAct as an
     * extra.
     */
    private OrderDetailInfoBean orderDetailInfoBean;
    private String orderNumber;

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.tvTypeName)
    TextView tvTypeName;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tvNamePhone)
    TextView tvNamePhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvOrderNO)
    TextView tvOrderNO;
    //下单时间
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    //预约时间
    @BindView(R.id.tvYYTime)
    TextView tvYYTime;
    //下单备注
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    //接单按钮
    @BindView(R.id.tvJD)
    TextView tvJD;
    //已接单上部分布局
    @BindView(R.id.llAlreadyJD)
    LinearLayout llAlreadyJD;
    //拨打电话
    @BindView(R.id.llCallPhone)
    LinearLayout llCallPhone;
    //提交收费单
    @BindView(R.id.tvSubmitPrice)
    TextView tvSubmitPrice;
    @BindView(R.id.llSubmitPrice)
    LinearLayout llSubmitPrice;
    @BindView(R.id.gridView_pic)
    GridView gridView_pic;
    @BindView(R.id.tvCaiLiao)
    TextView tvCaiLiao;
    @BindView(R.id.tvGongShi)
    TextView tvGongShi;

    private List<OrderDetailInfoBean.PicsBean> picList;
    /**
     * status picks which buttons and panels are shown; orderStatus is only consulted when status
     * is 2.
     */
    private int status, orderStatus;
    /**
     * Filled from the response's other block. Both keep their earlier values when a later response
     * lacks that block, and their sum is the displayed total.
     */
    private double gongshiPrice, cailiaoPrice;
    private String priceUrl;
    /**
     * When it equals "2" the clean price is used, otherwise the time price; a blank value leaves
     * gongshiPrice unchanged.
     */
    private String serverClean;
    /**
     * Taken from the order address, not from the account, and used as the number handed to the
     * dialer in onSure.
     */
    private String contactPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_status;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which is where BaseActivity is expected to inflate
        // getLayoutId and call initView.
        setStateBarColor();
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("订单详情");

        apiService = APIClient.getInstance().getAPIService();
        // Falls back to "" for the token and -1 for the driver id when nothing is stored; the
        // fetch still goes out with those values.
        userToken = AccountHelper.getToken(this, "");
        driverId = AccountHelper.getBusId(this, -1);
        orderNumber = getIntent().getStringExtra("order_number");

        // Built once and reused for every tap on the call row, so the tip and both listeners are
        // set only here.
        twoBtnDialog = new TwoBtnDialog(mContext);
        twoBtnDialog.setCallback(this);
        twoBtnDialog.setTip("是否启动您的拨打电话界面");
        // Restores full opacity on dismiss, pairing with the show listener below that dims the
        // window to 0.5. Both must stay matched, or the screen stays dimmed after the dialog
        // closes.
        twoBtnDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        twoBtnDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than once in initView means that returning from PriceDetailAct
        // shows the updated status, labels and prices.
        getOrderInfo();
    }

    /**
     * 获取订单信息
     */
    private void getOrderInfo() {
        // The wait dialog is shown before enqueue, and every callback path below hides it again.
        showWaitDialog("获取订单数据中...");
        apiService.getOrderInfo(userToken, orderNumber, driverId, "1").enqueue(new Callback<BaseBean<OrderDetailInfoBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<OrderDetailInfoBean>> call, @NonNull Response<BaseBean<OrderDetailInfoBean>> response) {
                BaseBean<OrderDetailInfoBean> baseBean = response.body();
                hideWaitDialog();
                // A null body (for example from a non-2xx response or an empty reply) only shows
                // the generic error toast and leaves the previous views untouched.
                if (baseBean == null) {
                    ToastUtils.showErrorMessage(OrderDetailAct.this);
                    return;
                }
                if (baseBean.isSuccess()) {
                    orderDetailInfoBean = baseBean.getData();
                    OrderDetailInfoBean.OrderInfoBean orderInfoBean = orderDetailInfoBean.getOrderInfo();
                    orderStatus = orderInfoBean.getOrder_status();
                    status = orderInfoBean.getStatus();
                    String typeName = orderInfoBean.getTypename();
                    // Splits at the last hyphen: "A-B-C" gives the type label "A-B" and the
                    // question label "C"; a name without a hyphen is shown whole in both.
                    String qName = typeName.substring(typeName.lastIndexOf("-") + 1);
                    String tName = typeName.contains("-") ? typeName.substring(0, typeName.lastIndexOf("-")) : typeName;
                    tvTypeName.setText(tName);
                    tvQuestion.setText(qName);
                    tvOrderNum.setText("" + orderInfoBean.getOrder_count());
                    String order_price = "" + orderInfoBean.getOrder_price();
                    StringUtils.isBlank(order_price);
                    // Prices and their two labels are only updated when the other block is
                    // present.
                    if (orderDetailInfoBean.getOther() != null) {
                        serverClean = orderDetailInfoBean.getOther().getServer_clean();
                        if (!StringUtils.isBlank(serverClean)) {
                            if (serverClean.equals("2")) {
                                gongshiPrice = orderDetailInfoBean.getOther().getClean_price();
                            } else {
                                gongshiPrice= orderDetailInfoBean.getOther().getTime_price();
                            }
                        }
                        cailiaoPrice= orderDetailInfoBean.getOther().getMaterial_price();
                        tvGongShi.setText(""+gongshiPrice);
                        tvCaiLiao.setText(""+cailiaoPrice);
                    }
                    //累计金额
                    tvOrderPrice.setText("¥ "+(gongshiPrice+cailiaoPrice));
                    contactPhone=orderDetailInfoBean.getOrderAddr().getPhone();
                    // Shows the contact name and phone separated by three spaces.
                    tvNamePhone.setText(orderDetailInfoBean.getOrderAddr().getReal_name() + "   " + contactPhone);
                    tvAddress.setText("地址：" + orderDetailInfoBean.getOrderAddr().getStreet());
                    tvOrderNO.setText(orderInfoBean.getOrder_no());
                    tvOrderTime.setText(orderInfoBean.getAdd_time());
                    String remark = orderInfoBean.getMsg();
                    // A blank remark hides its row, and a blank subscribe time does the same
                    // below, so stale text from an earlier fetch is never shown.
                    if (StringUtils.isBlank(remark)) {
                        tvRemark.setVisibility(View.GONE);
                    } else {
                        tvRemark.setVisibility(View.VISIBLE);
                        tvRemark.setText(remark);
                    }
                    String subscribeTime = orderInfoBean.getSubscribe_time();
                    if (StringUtils.isBlank(subscribeTime)) {
                        tvYYTime.setVisibility(View.GONE);
                    } else {
                        tvYYTime.setVisibility(View.VISIBLE);
                        tvYYTime.setText(subscribeTime);
                    }
                    // 距离：1000米以内用米显示，以上用千米显示
                    double distance = orderDetailInfoBean.getDistince();
                    String dis=""+distance;
                    if (!StringUtils.isBlank(dis)) {
                        tvDistance.setVisibility(View.VISIBLE);
                        // Up to 1000 the raw value is shown in metres; above it the value is
                        // divided by 1000 and formatted by doubleToString, e.g. 2500 becomes 2.5
                        // km.
                        if (distance <= 1000) {
                            tvDistance.setText("订单据你大约" + distance + "m");
                        } else {
                            double dis1 = distance / 1000;
                            tvDistance.setText("订单据你大约" + StringUtils.doubleToString(dis1) + "km");
                        }
                    }else{
                        tvDistance.setVisibility(View.GONE);
                    }
                    //图片
                    priceUrl = orderDetailInfoBean.getServiceType().getReference_price();
                    // A null or empty picture list hides the grid instead of attaching an empty
                    // adapter.
                    picList = orderDetailInfoBean.getPics();
                    if (picList != null && picList.size() != 0) {
                        gridView_pic.setVisibility(View.VISIBLE);
                        getOrderPic();
                    } else {
                        gridView_pic.setVisibility(View.GONE);
                    }
                    // Called last because it reads status and orderStatus, which are assigned
                    // earlier in this handler.
                    getOrderStatus();
                } else {
                    ToastUtils.showCustomToast(OrderDetailAct.this, baseBean.getMessage());
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<OrderDetailInfoBean>> call, @NonNull Throwable t) {
                hideWaitDialog();
                ToastUtils.showErrorMessage(OrderDetailAct.this);
            }
        });
    }

    /**
     * 接单
     */
    private void merchantOrder() {
        showWaitDialog("接单中...");
        // The reply message is toasted whether or not the request succeeded.
        apiService.merchantOrder(userToken, driverId, orderNumber).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> baseBean = response.body();
                if (baseBean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(OrderDetailAct.this);
                    return;
                }
                ToastUtils.showCustomToast(OrderDetailAct.this, baseBean.getMessage());
                if (baseBean.isSuccess()) {
                    // On success, RESULT_OK lets the calling screen know the order was accepted
                    // before this screen closes.
                    setResult(RESULT_OK);
                    finish();
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(OrderDetailAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * 获取图片资源
     */
    private void getOrderPic() {
        // Flattens the picture beans into their path strings, in the same order, which is the form
        // the grid adapter takes.
        List<String> picPath = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            picPath.add(picList.get(i).getPic_path());
        }
        GridViewAddImges4Adpter gridViewAddImges4Adpter = new GridViewAddImges4Adpter(picPath, OrderDetailAct.this);
        gridView_pic.setAdapter(gridViewAddImges4Adpter);
    }

    /**
     * 根据状态确定界面信息
     */
    private void getOrderStatus() {
        // 0 shows the accept button, and 1 shows the accepted panel. 2 shows the panel only when
        // orderStatus is 1, where the submit label switches to the modify text. 3 to 5 hide both.
        // Any other value leaves visibility as the layout or the previous fetch set it.
        switch (status) {
            case 0:
                tvJD.setVisibility(View.VISIBLE);
                llAlreadyJD.setVisibility(View.GONE);
                break;
            case 1:
                tvJD.setVisibility(View.GONE);
                llAlreadyJD.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvJD.setVisibility(View.GONE);
                if (orderStatus == 1) {
                    llAlreadyJD.setVisibility(View.VISIBLE);
                    tvSubmitPrice.setText("修改收费单");
                } else {
                    llAlreadyJD.setVisibility(View.GONE);
                    tvSubmitPrice.setText("提交收费单");
                }
                break;
            case 3:
                tvJD.setVisibility(View.GONE);
                llAlreadyJD.setVisibility(View.GONE);
                break;
            case 4:
                tvJD.setVisibility(View.GONE);
                llAlreadyJD.setVisibility(View.GONE);
                break;
            case 5:
                tvJD.setVisibility(View.GONE);
                llAlreadyJD.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * ButterKnife routes taps on these ids here, so each id needs a matching case below.
     */
    @OnClick({R.id.llCallPhone, R.id.tvPriceCK, R.id.tvJD, R.id.llSubmitPrice,R.id.ll_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llCallPhone:
                twoBtnDialog.show();
                break;
            case R.id.tvPriceCK:
                // priceUrl stays null until a fetch succeeds, in which case the extra is null.
                intent.setClass(OrderDetailAct.this, PriceXuZhiAct.class);
                intent.putExtra("pricePic", priceUrl);
                startActivity(intent);
                break;
            case R.id.tvJD:
                merchantOrder();
                break;
            case R.id.llSubmitPrice:
                // With status 1 the fee screen gets type 1 and the stored price as a double. With
                // status 2 and orderStatus 1 it gets type 2 and an int 0 under the same key. In
                // every other case no type or price extra is added.
                intent = new Intent(mContext, PriceDetailAct.class);
                intent.putExtra("orderDetailInfoBean", orderDetailInfoBean);
                switch (status) {
                    case 1:
                        intent.putExtra("type", 1);
                        intent.putExtra("time_price", gongshiPrice);
                        break;
                    case 2:
                        if (orderStatus == 1) {
                            intent.putExtra("type", 2);
                            intent.putExtra("time_price",0);
                        }
                        break;
                }
                startActivity(intent);
                break;
            case R.id.ll_back:
                finish();
                break;

        }
    }

    @Override
    public void onSure() {
        twoBtnDialog.dismiss();
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still places
        // the call and no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactPhone));
        startActivity(intent);
    }

    @Override
    public void onCancel() {
        // Only dismisses; the dismiss listener set in initView restores the window's opacity.
        twoBtnDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Only delegates; no state kept here needs releasing.
        super.onDestroy();
    }
}
