/*
 * Shows one order's details, loads them from the server, and switches the title, bottom buttons
 * and tip and arrival labels to match the order's state. initView reads the order id, state and
 * type from the launching intent, and initData prepares the address list and starts the first
 * load. When orderType is 0 the bus-order endpoint is used; any other value uses the user
 * endpoint. Both callbacks fill the same views and end in getOrderStatus. The fields for state,
 * prices, scores and driverPhone are written by those callbacks and read later by the click
 * handlers. Actions that change the order end by reloading the details, and a FinishBus event
 * either closes the screen or reloads it.
 */
package com.renvotor.armourgangdriver.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.adapter.GridViewAddImges4Adpter;
import com.renvotor.armourgangdriver.adapter.OrderDetailAddrAda;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.bean.OrderDeatilUserBean;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;
import com.renvotor.armourgangdriver.view.GratuityPopwindow;
import com.renvotor.armourgangdriver.view.MyGridView;
import com.renvotor.armourgangdriver.view.MyRatingBar;
import com.renvotor.armourgangdriver.view.dialog.EvaluateDialog;
import com.renvotor.armourgangdriver.view.eventbus.FinishBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own View.OnClickListener, so both the Butter Knife click bindings and the tip
 * popup's listener deliver clicks to the single onClick method below.
 */
public class OrderDetailActComplete extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.img_top_title)
    ImageView imgTopTitle;
    @BindView(R.id.same_right_icon)
    ImageView sameRightIcon;
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.same_right_title)
    TextView rightTitle;
    @BindView(R.id.tvDriverName)
    TextView tvDriverName;
    @BindView(R.id.tvDriverPhone)
    TextView tvDriverPhone;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserPhone)
    TextView tvUserPhone;
    @BindView(R.id.tvCarType)
    TextView tvCarType;
    @BindView(R.id.img_wait)
    ImageView img_wait;
    /**
     * Made visible only for state 5 when orderType is 0, together with the "等待用户确认" title; no
     * other branch hides it again.
     */
    @BindView(R.id.tvWaitSureByUser)
    TextView tvWaitSureByUser;
    @BindView(R.id.ll_order_btn)
    LinearLayout ll_order_btn;
    @BindView(R.id.tvWorkTime)
    TextView tvWorkTime;//作业时间
    @BindView(R.id.tvWorkLongTime)
    TextView tvWorkLongTime;//工作时长
    @BindView(R.id.tvOrderNO)
    TextView tvOrderNO;//订单编号
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;//合计
    @BindView(R.id.tv_arrive)
    TextView tv_arrive;//实际到达账户
    /**
     * Tip button. getOrderStatus shows it only in states 4 and 5 when orderType is 1 and loginType
     * is 2, and hides it in every other case it handles.
     */
    @BindView(R.id.tv_xiaofei)
    TextView tv_xiaofei;
    /**
     * Shows the price breakdown dialog with the four price fields as they were set by the last
     * successful load.
     */
    @BindView(R.id.tvPriceDetail)
    TextView tvPriceDetail;

    /**
     * Opens the evaluation dialog read-only, showing the scores and text saved from the last load.
     */
    @BindView(R.id.tvOrderCompleteEvaluate)
    TextView tvOrderCompleteEvaluate;
    @BindView(R.id.tvOrderCompleteBeiZhu)
    TextView tvOrderCompleteBeiZhu;

    //小费弹窗
    private GratuityPopwindow popwindow;

    /**
     * Defaults to -1 when the intent has no "orderId" extra. It is sent with every API call and
     * forwarded to the cancel, pay and tip screens.
     */
    private int orderId;
    /**
     * Starts as the intent value and is overwritten by every successful load with the server's
     * state. getOrderStatus, bottomBtnClick and finishAct all branch on the latest value.
     */
    private int orderStatus;
    /**
     * Read only from the intent. A value of 0 selects getBusOrderDetail and confirmCompleteByDriver,
     * and 1 selects the user endpoints and the customer price. It also decides several visibility
     * branches in getOrderStatus.
     */
    private int orderType;

    /**
     * Account area code, sent with both detail requests.
     */
    private String areaCode;
    /**
     * Read once in initView, with a default of -1. Only the values 2 and 3 change visibility in
     * getOrderStatus; any other value skips those branches and leaves the views as they were.
     */
    private int loginType;

    //接口
    private APIService apiService;
    /**
     * Lists the order's addresses through orderAddrAda. Nested scrolling is turned off in initData
     * so the list scrolls with the page instead of on its own.
     */
    @BindView(R.id.recycle_view_addr)
    RecyclerView recycle_view_addr;
    @BindView(R.id.tvDriver)
    TextView tvDriver;
    @BindView(R.id.ivDriverHeader)
    ImageView ivDriverHeader;
    @BindView(R.id.llDriverInfo)
    LinearLayout llDriverInfo;
    /**
     * Created in initData before the first request. Each load clears it before adding the new
     * list, so a reload replaces the addresses instead of appending a second copy.
     */
    private OrderDetailAddrAda orderAddrAda;//地址

    /**
     * Shows the integer average of the three evaluation scores and is made non-clickable after
     * each load, so it only displays the result.
     */
    @BindView(R.id.RbEvaluateLevel)
    MyRatingBar RbEvaluateLevel;//评论分数

    @BindView(R.id.llBeizhu)
    LinearLayout llBeizhu;//备注

    @BindView(R.id.llCompleteXC)
    LinearLayout llCompleteXC;//施工照片

    @BindView(R.id.gridView_pic)
    MyGridView gridViewPic;

    /**
     * Set only when the response carries a driver. It is used to build the tel: URI when the phone
     * label is tapped.
     */
    private String driverPhone;//司机电话

    /**
     * The three scores and the text are kept after each load so the read-only evaluation dialog
     * can show them again without another request.
     */
    private int serviceAttitude;//服务态度
    private int arrivalTime;//到达时间
    private int workQuality;//工作质量
    private String proposeContent;//评价

    /**
     * Created once in initView. It is reused both read-only, from tvOrderCompleteEvaluate, and
     * editable, from the state-6 bottom button.
     */
    private EvaluateDialog evaluateDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_complete;
    }

    /**
     * Registers with EventBus here and unregisters in onDestroy. The pair must stay balanced, or
     * the bus keeps a reference to a destroyed activity and still delivers FinishBus events to it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册eventBus
        EventBus.getDefault().register(this);
        setStateBarColor();
    }

    @Override
    protected void initView() {
        super.initView();
        apiService = APIClient.getInstance().getAPIService();
        // Missing extras become -1. A -1 orderType takes the user-endpoint path in
        // getOrderDetailByUser and matches neither branch that tests for 0 or 1.
        orderId = getIntent().getIntExtra("orderId", -1);
        orderStatus = getIntent().getIntExtra("orderStatus", -1);
        orderType = getIntent().getIntExtra("orderType", -1);
        areaCode = AccountHelper.getAreaCode(this, "");
        loginType = AccountHelper.getLoginType(this, -1);
        rightTitle.setText("查看评价");



        if (orderStatus == 7) {
            rightTitle.setVisibility(View.GONE);
        }else {
            rightTitle.setVisibility(View.GONE);
        }

        // Both listeners change the activity's own window, not the dialog's. Showing the dialog
        // drops it to 0.5 opacity and dismissing it restores 1, so every way of closing the dialog
        // undims the screen.
        evaluateDialog = new EvaluateDialog(this);
        evaluateDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
            }
        });
        evaluateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter must be attached before the first request, because the response callback
        // calls clear and addAll on it.
        orderAddrAda = new OrderDetailAddrAda(mContext);
        recycle_view_addr.setLayoutManager(new LinearLayoutManager(mContext));
        recycle_view_addr.setAdapter(orderAddrAda);
        recycle_view_addr.setNestedScrollingEnabled(false);
        getOrderDetailByUser();

    }

    /**
     * Picks the endpoint by the intent's orderType: 0 loads the bus-order details, and every other
     * value loads the user-side details. Cancel results, tip results, evaluations and FinishBus
     * events all reload through here.
     */
    private void getOrderDetailByUser() {
        if (orderType == 0) {
            getBusOrderDetails();
        } else {
            getCusOrderDetails();
        }
    }

    /**
     * Loads through getOrderDetailByUser. The wait dialog is hidden on every path: an empty body
     * returns early after hiding it, success and server refusal both reach the hide at the end,
     * and a network failure hides it in onFailure.
     */
    private void getCusOrderDetails() {
        showWaitDialog("努力加载中...");
        apiService.getOrderDetailByUser(orderId, areaCode).enqueue(new Callback<BaseBean<OrderDeatilUserBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<OrderDeatilUserBean>> call, @NonNull Response<BaseBean<OrderDeatilUserBean>> response) {
                // Retrofit gives a null body for non-2xx responses or when nothing was converted,
                // so that case gets a generic error toast.
                BaseBean<OrderDeatilUserBean> bean = response.body();
                if (bean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(OrderDetailActComplete.this);
                    return;
                }
                if (bean.isSuccess()) {
                    OrderDeatilUserBean data = bean.getData();
                    List<OrderDeatilUserBean.OrderDetailBean.OrderAddressListBean> orderAddressList = data.getOrderDetail().getOrderAddressList();
                    OrderDeatilUserBean.OrderDetailBean orderDetail =  data.getOrderDetail();
                    // TextUtils.isEmpty treats both null and "" as empty, so a missing remark
                    // hides the whole remark block.
                    if (!TextUtils.isEmpty(orderDetail.getOrderRemark())) {
                        llBeizhu.setVisibility(View.VISIBLE);
                        tvOrderCompleteBeiZhu.setText(orderDetail.getOrderRemark());
                    }else {
                        llBeizhu.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(orderDetail.getSceneImg())) {
                        llCompleteXC.setVisibility(View.VISIBLE);
                        List<String> list = new ArrayList<>();
                        // Scene image URLs come as one comma-separated string. For example,
                        // "a.jpg,b.jpg" becomes a two-item list that replaces the grid's adapter.
                        String[] split = orderDetail.getSceneImg().split(",");
                        for (int i = 0; i < split.length; i++) {
                            list.add(split[i]);
                        }
                        sceneImgs(list);
                    }else {
                        llCompleteXC.setVisibility(View.GONE);
                    }

                    serviceAttitude = orderDetail.getServiceAttitude();
                    arrivalTime = orderDetail.getArrivalTime();
                    workQuality = orderDetail.getWorkQuality();
                    proposeContent = orderDetail.getProposeContent();
                    // The sum is divided as an int, so the fraction is dropped.
                    // For example, scores 5, 4 and 4 give 13 / 3 = 4 stars.
                    RbEvaluateLevel.setStar((serviceAttitude+arrivalTime+workQuality)/3);
                    RbEvaluateLevel.setClickable(false);


                    OrderDeatilUserBean.DriverBean driver = data.getDriver();
                    // The sender name is hidden on every load; getOrderStatus makes it visible
                    // again only for state 1 with loginType 2.
                    tvUserName.setVisibility(View.GONE);
                    llDriverInfo.setVisibility(View.VISIBLE);
                    // Stores the server's state over the intent value, so getOrderStatus and later
                    // button clicks act on the current state.
                    orderStatus = orderDetail.getOrderState();
                    orderAddrAda.clear();
                    orderAddrAda.addAll(orderAddressList);

                    // A serviceType of 0 shows a count of "台班" and 1 shows a count of months; both
                    // use orderNum. A value of 2 shows orderDistance in KM. Other values leave the
                    // label's previous text.
                    int serviceType = orderDetail.getServiceType();
                    if (serviceType == 0) {
                        tvWorkLongTime.setText("作业时长：" + orderDetail.getOrderNum() + "台班");
                    } else if (serviceType == 1) {
                        tvWorkLongTime.setText("作业时长：" + orderDetail.getOrderNum() + "月");
                    }else if (serviceType == 2) {
                        tvWorkLongTime.setText("作业距离：" + orderDetail.getOrderDistance() + "KM");
                    }
                    if (data.getPromoter() != null) tvUserName.setText("发起人：" + data.getPromoter().getRealName());
                    tvWorkTime.setText("作业时间：" + orderDetail.getWorkTime());
                    tvCarType.setText("设备类型：" + orderDetail.getTypeName());
                    // The contact number shown is always taken from the first entry of the address
                    // list.
                    tvUserPhone.setText("联系方式：" + orderAddressList.get(0).getConnectPhone());
                    tvOrderNO.setText("订单号：" + orderDetail.getOrderNo());

                    // This callback runs only when orderType is not 0, so the customer price is
                    // the one taken here. The parsing branch matters only in the bus-order copy of
                    // this code.
                    if (orderType == 0) {
                        //判断是否是车主发布的 busOrderPrice
                        if (!TextUtils.isEmpty(orderDetail.getBusOrderPrice())) {
                            orderPrice = Float.parseFloat(orderDetail.getBusOrderPrice());
                        }else {
                            //非车主发布单 金额只有客户发布价格
                            orderPrice = orderDetail.getCusOrderPrice();
                        }

                    }else {
                        //金额只有客户发布价格
                        orderPrice = orderDetail.getCusOrderPrice();
                    }

                    // Tip, insurance and coupon amounts are only stored here; they reach the
                    // screen through the price-detail dialog opened from tvPriceDetail.
                    xiaofeiPrice = orderDetail.getMiniFee();
                    bxPrice = orderDetail.getInsuranceFee();
                    couponPrice = orderDetail.getCouponAmount();
                    // Uses Float's default text, so for example 350.5f shows as "¥ 350.5" and 300f
                    // as "¥ 300.0".
                    tvOrderPrice.setText("¥ " + orderPrice);
                    // Driver name and phone change only when the response has a driver, so a
                    // response without one keeps the values from an earlier load.
                    if (driver != null) {
                        driverPhone = driver.getBusPhone();
                        tvDriverName.setText(driver.getRealName());
                    }
                    String typeIdent = orderDetail.getTypeIdent();
                    // The type identifier is handed on because states 4 and 5 hide the cancel
                    // button for types "B" and "D".
                    getOrderStatus(typeIdent);
                } else {
                    // When the server refuses, its message is shown and all views and fields keep
                    // their previous values.
                    ToastUtils.showCustomToast(OrderDetailActComplete.this, bean.getMessage());
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<OrderDeatilUserBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(OrderDetailActComplete.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * Same view filling as getCusOrderDetails, but uses the getBusOrderDetail endpoint and is
     * reached only when orderType is 0. A change to either callback usually has to be made in
     * both.
     */
    private void getBusOrderDetails() {
        showWaitDialog("努力加载中...");
        apiService.getBusOrderDetail(orderId, areaCode).enqueue(new Callback<BaseBean<OrderDeatilUserBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<OrderDeatilUserBean>> call, @NonNull Response<BaseBean<OrderDeatilUserBean>> response) {
                BaseBean<OrderDeatilUserBean> bean = response.body();
                if (bean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(OrderDetailActComplete.this);
                    return;
                }

                if (bean.isSuccess()) {
                    OrderDeatilUserBean data = bean.getData();
                    List<OrderDeatilUserBean.OrderDetailBean.OrderAddressListBean> orderAddressList = data.getOrderDetail().getOrderAddressList();
                    OrderDeatilUserBean.OrderDetailBean orderDetail =  data.getOrderDetail();

                    if (!TextUtils.isEmpty(orderDetail.getOrderRemark())) {
                        llBeizhu.setVisibility(View.VISIBLE);
                        tvOrderCompleteBeiZhu.setText(orderDetail.getOrderRemark());
                    }else {
                        llBeizhu.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(orderDetail.getSceneImg())) {
                        llCompleteXC.setVisibility(View.VISIBLE);
                        List<String> list = new ArrayList<>();
                        String[] split = orderDetail.getSceneImg().split(",");
                        for (int i = 0; i < split.length; i++) {
                            list.add(split[i]);
                        }
                        sceneImgs(list);
                    }else {
                        llCompleteXC.setVisibility(View.GONE);
                    }


                    serviceAttitude = orderDetail.getServiceAttitude();
                    arrivalTime = orderDetail.getArrivalTime();
                    workQuality = orderDetail.getWorkQuality();
                    // Same integer average as the other loader. For example, 3, 3 and 4 give 10 /
                    // 3 = 3 stars.
                    RbEvaluateLevel.setStar((serviceAttitude+arrivalTime+workQuality)/3);
                    RbEvaluateLevel.setClickable(false);
                    proposeContent = orderDetail.getProposeContent();


                    OrderDeatilUserBean.DriverBean driver = data.getDriver();
                    tvUserName.setVisibility(View.GONE);
                    llDriverInfo.setVisibility(View.VISIBLE);
                    orderStatus = orderDetail.getOrderState();
                    orderAddrAda.clear();
                    orderAddrAda.addAll(orderAddressList);

                    int serviceType = orderDetail.getServiceType();
                    if (serviceType == 0) {
                        tvWorkLongTime.setText("作业时长：" + orderDetail.getOrderNum() + "台班");
                    } else if (serviceType == 1) {
                        tvWorkLongTime.setText("作业时长：" + orderDetail.getOrderNum() + "月");
                    }else if (serviceType == 2) {
                        tvWorkLongTime.setText("作业距离：" + orderDetail.getOrderDistance() + "KM");
                    }
                    if (data.getPromoter() != null) tvUserName.setText("发起人：" + data.getPromoter().getRealName());
                    tvWorkTime.setText("作业时间：" + orderDetail.getWorkTime());
                    tvCarType.setText("设备类型：" + orderDetail.getTypeName());
                    tvUserPhone.setText("联系方式：" + orderAddressList.get(0).getConnectPhone());
                    tvOrderNO.setText("订单号：" + orderDetail.getOrderNo());

                    // Here orderType is always 0, so a non-empty busOrderPrice string is parsed.
                    // For example, "350.5" becomes 350.5f; when the string is empty, the customer
                    // price is used instead.
                    if (orderType == 0) {
                        //判断是否是车主发布的 busOrderPrice
                        if (!TextUtils.isEmpty(orderDetail.getBusOrderPrice())) {
                            orderPrice = Float.parseFloat(orderDetail.getBusOrderPrice());
                        }else {
                            //非车主发布单 金额只有客户发布价格
                            orderPrice = orderDetail.getCusOrderPrice();
                        }

                    }else {
                        //金额只有客户发布价格
                        orderPrice = orderDetail.getCusOrderPrice();
                    }

                    xiaofeiPrice = orderDetail.getMiniFee();
                    bxPrice = orderDetail.getInsuranceFee();
                    couponPrice = orderDetail.getCouponAmount();
                    tvOrderPrice.setText("¥ " + orderPrice);
                    if (driver != null) {
                        driverPhone = driver.getBusPhone();
                        tvDriverName.setText(driver.getRealName());
                    }
                    String typeIdent = orderDetail.getTypeIdent();
                    getOrderStatus(typeIdent);
                } else {
                    ToastUtils.showCustomToast(OrderDetailActComplete.this, bean.getMessage());
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<OrderDeatilUserBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(OrderDetailActComplete.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * Sends the user-side request for orderId. A successful reply triggers a fresh load. The
     * server's message is shown whether or not it succeeded, and the wait dialog is hidden on
     * every path.
     */
    private void confirmCompleteByUser() {
        showWaitDialog("努力确认中...");
        apiService.confirmCompleteByUser(orderId).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> bean = response.body();
                if (bean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(OrderDetailActComplete.this);
                    return;
                }
                if (bean.isSuccess()) {
                    // Reloading lets getOrderStatus redraw the buttons for whatever state the
                    // server now reports.
                    getOrderDetailByUser();
                }
                ToastUtils.showCustomToast(OrderDetailActComplete.this, bean.getMessage());
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(OrderDetailActComplete.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * Same flow as confirmCompleteByUser but on the driver endpoint; bottomBtnClick uses it when
     * orderType is 0.
     */
    private void confirmCompleteByDriver() {
        showWaitDialog("努力确认中...");
        apiService.confirmCompleteByDriver(orderId).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> bean = response.body();
                if (bean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(OrderDetailActComplete.this);
                    return;
                }
                if (bean.isSuccess()) {
                    getOrderDetailByUser();
                }
                ToastUtils.showCustomToast(OrderDetailActComplete.this, bean.getMessage());
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(OrderDetailActComplete.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * Sends the three scores and the text from the dialog. The dialog is dismissed only on
     * success, so after a refusal or a network failure it stays open with the user's input.
     */
    private void submitEvaluate(int serviceAttitude, int arrivalTime, int workQuality, String proposeContent) {
        showWaitDialog("努力评价中...");
        apiService.submitEvaluate(orderId, serviceAttitude, arrivalTime, workQuality, proposeContent).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> bean = response.body();
                if (bean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(OrderDetailActComplete.this);
                    return;
                }
                if (bean.isSuccess()) {
                    // After the reload the new state decides the buttons. State 7 hides both
                    // bottom buttons.
                    getOrderDetailByUser();
                    evaluateDialog.dismiss();
                } else {
                    ToastUtils.showCustomToast(OrderDetailActComplete.this, bean.getMessage());
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(OrderDetailActComplete.this);
                hideWaitDialog();
            }
        });
    }

    /*
    1待付款 2待接单 3已接单 4进行中 5待确认 6已完成 7已评价 8已取消
     */
    private void getOrderStatus(String typeIdent) {

        // Each case changes only the views it names. Views it leaves alone keep what the layout or
        // an earlier load set. That matters when a reload moves the order from one state to
        // another.
        switch (orderStatus) {

            case 1://待付款
                sameTopTitle.setText("待支付");
                tvLeft.setText("取消订单");
                llDriverInfo.setVisibility(View.GONE);
                tv_arrive.setVisibility(View.GONE);
                tv_xiaofei.setVisibility(View.GONE);

                // Only loginType 2 sees the sender and the pay button. Type 3 sees tvDriver
                // instead, with the right button hidden.
                if (loginType == 2) {
                    tvUserName.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.VISIBLE);
                    tvRight.setText("立即支付");
                } else if (loginType == 3) {
                    tvUserName.setVisibility(View.GONE);
                    tvDriver.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.GONE);
                }
                break;
            // States 2 and 3 change only the title; every button and label keeps its previous
            // setting.
            case 2://待接单
                sameTopTitle.setText("待接单");
                break;
            case 3://已接单
                sameTopTitle.setText("已接单");
                break;
            case 4://进行中
                sameTopTitle.setText("作业中");

                // Type identifiers "B" and "D" lose the cancel button while work is in progress;
                // all other types keep it, labelled "取消订单".
                if (typeIdent.equals("B") || typeIdent.equals("D")) {
                    tvLeft.setVisibility(View.GONE);
                } else {
                    tvLeft.setVisibility(View.VISIBLE);
                    tvLeft.setText("取消订单");
                }
                tvRight.setText("确认完工");
                tvUserName.setVisibility(View.GONE);
                llDriverInfo.setVisibility(View.VISIBLE);
                tv_arrive.setVisibility(View.GONE);

                // A tip can be paid only on orderType 1 orders, and only by loginType 2.
                if (orderType == 0) {
                    tv_xiaofei.setVisibility(View.GONE);
                }else if (orderType == 1) {
                    if (loginType == 2) {
                        tv_xiaofei.setVisibility(View.VISIBLE);
                    }else if (loginType == 3){
                        tv_xiaofei.setVisibility(View.GONE);
                    }
                }
                break;
            case 5://待确认
                tv_arrive.setVisibility(View.GONE);

                // For orderType 0, both buttons are hidden and the waiting notice is shown. For
                // orderType 1, the right button stays available, and cancel follows the same
                // "B"/"D" rule as state 4.
                if (orderType == 0) {
                    tvRight.setVisibility(View.GONE);
                    tvLeft.setVisibility(View.GONE);
                    sameTopTitle.setText("等待用户确认");
                    tvWaitSureByUser.setVisibility(View.VISIBLE);
                    tv_xiaofei.setVisibility(View.GONE);
                }else if (orderType == 1) {
                    sameTopTitle.setText("待确认");
                    if (loginType == 2) {
                        tv_xiaofei.setVisibility(View.VISIBLE);
                    }else if (loginType == 3){
                        tv_xiaofei.setVisibility(View.GONE);
                    }

                    tvRight.setVisibility(View.VISIBLE);
                    if (typeIdent.equals("B") || typeIdent.equals("D")) {
                       tvLeft.setVisibility(View.GONE);
                    } else {
                        tvLeft.setVisibility(View.VISIBLE);
                        tvLeft.setText("取消订单");
                    }
                }


                break;
            case 6://已完成
                sameTopTitle.setText("已完成");
                tvUserName.setVisibility(View.GONE);
                tv_xiaofei.setVisibility(View.GONE);
                tvLeft.setVisibility(View.GONE);
                // orderType 0 shows the balance notice with no buttons. orderType 1 shows "去评价",
                // which bottomBtnClick turns into the editable evaluation dialog.
                if (orderType == 0) {
                    tvRight.setVisibility(View.GONE);
                    tv_arrive.setVisibility(View.VISIBLE);
                    tv_arrive.setText("已到达账户余额,请注意查收");
                }else if (orderType == 1) {
                    tvRight.setVisibility(View.VISIBLE);

                    tv_arrive.setVisibility(View.GONE);
                    tvRight.setText("去评价");

                }
                break;
            // Once an order is evaluated, no bottom action is left. The scores are still viewable
            // through tvOrderCompleteEvaluate.
            case 7://已评分
                sameTopTitle.setText("已评论");
                tv_arrive.setVisibility(View.GONE);
                tv_xiaofei.setVisibility(View.GONE);
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                break;
            case 8://已取消
                sameTopTitle.setText("已取消");
                tvUserName.setVisibility(View.GONE);
                llDriverInfo.setVisibility(View.GONE);
                tv_xiaofei.setVisibility(View.GONE);
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                // For orderType other than 0, the arrival label is shown without new text here, so
                // it shows whatever text it already had.
                if (orderType == 0) {
                    tv_arrive.setVisibility(View.GONE);
                }else {
                    tv_arrive.setVisibility(View.VISIBLE);
                }
                break;

            // Unknown state codes, including -1 when no extra was given, leave every view
            // unchanged.
            default:
                break;
        }
    }

    /**
     * One Intent shared by the bottom buttons. setClass retargets it each time, and putExtra
     * overwrites keys with the same name.
     */
    private Intent intent = new Intent();
    /**
     * Filled only by a successful load; these values stay at 0 until then.
     */
    private float orderPrice;
    private float xiaofeiPrice;
    private float bxPrice;
    private float couponPrice;

    /**
     * Butter Knife binds the listed ids to this handler. The tip popup also calls it, which is how
     * the tvPaymentGratuity id arrives here.
     */
    @Override
    @OnClick({2131296569, 2131296857, 2131296796, 2131296972, 2131296809, 2131296823})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                bottomBtnClick(true);
                break;
            case R.id.tvRight:
                bottomBtnClick(false);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tvPaymentGratuity: {// 支付小费
                String faceValue = popwindow.getFaceValue();
                // A blank amount stops here with a prompt. Otherwise the text is parsed, for
                // example "20" becomes 20.0f, and sent to the tip payment screen.
                if (StringUtils.isBlank(faceValue)) {
                    ToastUtils.showCustomToast(this, "请输入或者重新选择小费金额");
                    return;
                }
                Intent intent = new Intent(this, PayXiaoFeiAct.class);
                intent.putExtra("xiaofeiPrice",Float.parseFloat(faceValue));
                intent.putExtra("orderId",orderId);
                intent.putExtra("orderType",orderType);
                // Under PAYXFCODE a RESULT_OK return closes the popup and reloads the order in
                // onActivityResult.
                startActivityForResult(intent,PAYXFCODE);
                break;
            }
            case R.id.tvDriverPhone:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is involved.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:" + driverPhone));
                startActivity(dialIntent);
                break;
            case R.id.tv_xiaofei:
                //付小费
                popwindow = new GratuityPopwindow(this);
                popwindow.show();
                popwindow.setOnclickListener(this);
                break;
            case R.id.tvOrderCompleteEvaluate:
                // setEnabled(false) shows the saved evaluation without allowing edits.
                // bottomBtnClick shows the same dialog for a new evaluation.
                evaluateDialog.setData(serviceAttitude,arrivalTime,workQuality,proposeContent);
                evaluateDialog.setEnabled(false);
                evaluateDialog.show();

                break;
            case R.id.tvPriceDetail:

                // Shows the stored prices, so the breakdown reflects the last successful load.
                new AlertDialog.Builder(this).setTitle("费用明细").setMessage("设备费用：¥" + StringUtils.floatToString(orderPrice)
                        + "\n保险费用：¥" + StringUtils.floatToString(bxPrice) + "\n小费：¥" + StringUtils.floatToString(xiaofeiPrice)
                        + "\n优惠券：-¥" + StringUtils.floatToString(couponPrice)).setPositiveButton("确定", null).show();
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the action from the current orderStatus and which button was tapped. States 2, 3, 7
     * and 8 do nothing, as does any other code.
     */
    private void bottomBtnClick(boolean isLeft) {
        switch (orderStatus) {
            case 1://待付款
                if (isLeft) {//取消订单
                    intent.setClass(this, CancelOrderActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("orderType", orderType);
                    // The cancel screen reports back under CANCELORDER, and onActivityResult
                    // reloads when it returns RESULT_OK.
                    startActivityForResult(intent, CANCELORDER);
                } else {//立即支付
                    intent.setClass(this, PayAct.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("resultPrice", orderPrice);
                    intent.putExtra("orderType", orderType);
                    intent.putExtra("payFrom", "orderDetail");
                    // Started without a request code, so onActivityResult is not called after
                    // payment. A reload or close has to come from a FinishBus event.
                    startActivity(intent);
                }
                break;
            case 4://进行中
                if (isLeft) {//取消订单
                    intent.setClass(this, CancelOrderActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("orderType", orderType);
                    startActivityForResult(intent, CANCELORDER);
                } else {//确认完工
                    // The right button posts confirmCompleteByDriver when orderType is 0 and
                    // confirmCompleteByUser when it is 1. Any other orderType does nothing.
                    if (orderType == 0) {
                        confirmCompleteByDriver();
                    } else if (orderType == 1) {
                        confirmCompleteByUser();
                    }
                }

                break;
            case 5://待确认
                if (isLeft) {//取消订单
                    intent.setClass(this, CancelOrderActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("orderType", orderType);
                    startActivityForResult(intent, CANCELORDER);
                } else {//确认完成
                    if (orderType == 0) {
                        confirmCompleteByDriver();
                    } else if (orderType == 1) {
                        confirmCompleteByUser();
                    }
                }

                break;
            case 6://已完成
                // Only the right button reaches this, because state 6 hides the left one. The
                // dialog is made editable again, as the read-only view may have locked it. The
                // callback is set again on every tap and passes the entered scores to
                // submitEvaluate.
                evaluateDialog.setEnabled(true);
                evaluateDialog.show();
                evaluateDialog.setCallback(new EvaluateDialog.OrderCallback() {
                    @Override
                    public void submitEvaluateDialog(int serviceAttitude, int arrivalTime, int workQuality, String proposeContent) {
                        submitEvaluate(serviceAttitude, arrivalTime, workQuality, proposeContent);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Request code for the cancel screen, started from bottomBtnClick in states 1, 4 and 5.
     */
    private final static int CANCELORDER = 200;
    /**
     * Request code for the tip payment screen, started from the tvPaymentGratuity case of onClick.
     */
    private final static int PAYXFCODE = 202;

    /**
     * Acts only on RESULT_OK. A cancel result reloads the order, and a tip result closes the tip
     * popup first and then reloads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CANCELORDER:
                    String resonContent = data.getStringExtra("resonContent");
                    getOrderDetailByUser();
                    break;
                case PAYXFCODE:
                    if (popwindow != null){
                        popwindow.dismiss();
                    }
                    getOrderDetailByUser();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Receives FinishBus events while registered. The value "finish" closes the screen while the
     * order is in state 1 and otherwise reloads the details; other values are ignored.
     */
    @Subscribe
    public void finishAct(FinishBus flag) {
        if (flag.getValue().equals("finish")) {
            if (orderStatus == 1) {
                finish();
            } else {
                getOrderDetailByUser();
            }
        }
    }

    /**
     * Unregisters from EventBus, which ends FinishBus delivery to this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 解除注册eventBus
        EventBus.getDefault().unregister(this);
    }


    /**
     * Builds a new adapter on every call, so each load replaces the grid's images instead of
     * adding to them.
     */
    public void sceneImgs(List<String> list) {
        GridViewAddImges4Adpter adpter = new GridViewAddImges4Adpter(list,this);
        gridViewPic.setAdapter(adpter);
    }
}
