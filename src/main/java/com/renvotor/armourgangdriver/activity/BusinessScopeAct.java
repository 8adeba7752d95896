/*
 * Lets the user pick business-scope categories, shown as parent types that each hold selectable
 * children, and returns the whole selection. initData uses a previously passed list if one is
 * present. Otherwise it needs province and city codes, taken from the intent or found by locating
 * the device after a permission check and optionally refined by getProvinceCode. getParentTypeData
 * then fetches the types. The adapter and the confirm handler share parentTypeList, and the
 * confirm button inspects its children's selection flags and sends the list back under
 * "business_select_data".
 */
package com.renvotor.armourgangdriver.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.adapter.BusinessAdapter;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.bean.AllType;
import com.renvotor.armourgangdriver.bean.ChildrenType;
import com.renvotor.armourgangdriver.utils.SelfMapUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;

import java.io.Serializable;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessScopeAct extends BaseActivity implements View.OnClickListener {
    private final static String TAG = BusinessScopeAct.class.getSimpleName();

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.same_right_title)
    TextView sameRightTitle;
    @BindView(R.id.business_scope_recycler)
    RecyclerView mBusinessScopeRecycler;

    // 第一次传过来选择的经营范围
    private List<AllType> mAlreadySelect;
    // 全部的经营范围类型
    private BusinessAdapter businessAdapter;
    // 全部的大的类型
    private List<AllType> parentTypeList;
    // 位置码信息
    private String proCode;
    /**
     * Province and city codes passed as query parameters to getAllType. Either one can come from
     * the intent or from the location callback.
     */
    private String cityCode;

    private static final int ACCESS_LOCATION = 0x01;

    @Override
    protected int getLayoutId() {
        return R.layout.act_business_scope;
    }

    @Override
    protected void initView() {
        super.initView();
        setStateBarColor();
        sameTopTitle.setText("经营范围");
        sameRightTitle.setText("确认");
        sameRightTitle.setVisibility(View.VISIBLE);
    }


    @Override
    protected void initData() {
        super.initData();

        // An earlier selection, if one is passed, becomes the working list directly, and this
        // skips both location and the network request.
        parentTypeList = (List<AllType>) getIntent().getSerializableExtra("already_select");
        proCode = getIntent().getStringExtra("proCode");
        cityCode = getIntent().getStringExtra("cityCode");

        mBusinessScopeRecycler.setLayoutManager(new LinearLayoutManager(this));
        businessAdapter = new BusinessAdapter(this);
        mBusinessScopeRecycler.setAdapter(businessAdapter);

        if (parentTypeList != null && parentTypeList.size() != 0) {
            businessAdapter.addAll(parentTypeList);
        } else {
            // 没有位置码时先定位,否则直接请求大的全部类型
            if (proCode == null || cityCode == null){
                requestLocation();
            } else {
                getParentTypeData();
            }
        }

    }


    /**
     * Starts locating through SelfMapUtils, whose result arrives on a Handler as an AMapLocation
     * in msg.obj. A null location, a latitude or longitude of 0, or an area code shorter than two
     * digits ends with a toast and no type request.
     */
    private void initLocation() {
        SelfMapUtils.getInstance(this).startLocation(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                AMapLocation amapLocation = (AMapLocation) msg.obj;
                if (amapLocation != null) {
                    if (amapLocation.getLatitude() != 0 && amapLocation.getLongitude() != 0
                            && amapLocation.getAdCode().length() >= 2) {// 经纬度为0,0或没有区县编码视为定位失败
                        // Builds a province code from the area code's first two digits. For
                        // example, area code "123456" gives "12" and then "120000". The city code
                        // is used as reported.
                        proCode = amapLocation.getAdCode().substring(0, 2);
                        proCode = proCode + "0000";
                        cityCode = amapLocation.getCityCode();
                        // A successful location continues to getProvinceCode rather than fetching
                        // the types directly.
                        getProvinceCode();
                        return;
                    }
                }
                ToastUtils.showTextToast(mContext, "定位失败,请打开定位权限!");
            }
        });
    }

    /**
     * Asks the server for the province code that matches cityCode. On success (error 0), the
     * returned message replaces the derived proCode; on a null body, a nonzero error or a network
     * failure the derived code is kept. Either way the types are then loaded.
     */
    private void getProvinceCode() {
        Call<BaseBean<String>> provinceCode = APIClient.getInstance().getAPIService().getProvinceCode(cityCode);
        provinceCode.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> stringBaseBean = response.body();
                if (stringBaseBean != null && stringBaseBean.getError() == 0) {
                    proCode = stringBaseBean.getMessage();
                }
                getParentTypeData();
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                getParentTypeData();
            }
        });
    }

    /**
     * 请求定位
     */
    @AfterPermissionGranted(ACCESS_LOCATION)
    private void requestLocation() {
        // Permission is requested only when neither coarse nor fine location is granted, and only
        // fine location is asked for. Holding either permission goes straight to locating.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                && !EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            //未授权，申请授权
            EasyPermissions.requestPermissions(this, "",
                    ACCESS_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            //已经授权
            if (proCode == null){
                initLocation();
            }
        }
    }

    // 请求所有大的类型
    private void getParentTypeData() {
        // The wait dialog is hidden on every callback path below.
        showWaitDialog("加载中...");
        Call<BaseBean<List<AllType>>> getAllTypeCall = APIClient.getInstance().getAPIService().getAllType(proCode,cityCode);
        getAllTypeCall.enqueue(new Callback<BaseBean<List<AllType>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<AllType>>> call, @NonNull Response<BaseBean<List<AllType>>> response) {
                BaseBean<List<AllType>> bean = response.body();
                hideWaitDialog();
                if (bean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }
                // An unsuccessful bean leaves the list empty and shows no message.
                if (bean.isSuccess()) {
                    parentTypeList = bean.getData();
                    businessAdapter.addAll(parentTypeList);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<AllType>>> call, @NonNull Throwable t) {
                Log.d(TAG, t.toString());
                hideWaitDialog();
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.same_right_title})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.same_right_title:
                // 更新数据
                if (parentTypeList == null || parentTypeList.size() == 0) {
                    return;
                }
                // Collects the selected child ids as "id," pieces only to check that at least one
                // is selected. For example, selected children 3 and 7 give "3,7,", which is not
                // empty, so the result is sent. The string itself is not returned.
                String businessScope = "";
                for (AllType allType : parentTypeList) {
                    for (int i = 0; i < allType.getChildrens().size(); i++) {
                        ChildrenType childrenType = allType.getChildrens().get(i);
                        if (childrenType.isSelect()) {
                            businessScope += childrenType.getId() + ",";
                        }
                    }
                }
                if (TextUtils.isEmpty(businessScope)) {
                    ToastUtils.showCustomToast(this, "您需要选择经营范围");
                } else {
                    Intent intent = new Intent();
                    // The full parent list travels back, with each child's selection flag, rather
                    // than just the selected ids.
                    intent.putExtra("business_select_data", (Serializable) parentTypeList);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
