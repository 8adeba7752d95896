/*
 * Edit screen for the driver's home address. It shows the city, district and detail text passed in
 * by the caller, lets the user pick a new city and district through CityListActivity, and submits
 * them with modifyUserInfo. Picks arrive as EventBus CommonEnity events, not as activity results,
 * so the activity registers in onCreate and unregisters in onDestroy. cityCode and areaCode carry
 * the chosen codes from the event handler to the request. Picking a new city clears the district,
 * so an old district code is never sent with a new city.
 */
package com.renvotor.armourgangdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.bean.CityAreaBean;
import com.renvotor.armourgangdriver.bean.CityBean;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;
import com.renvotor.armourgangdriver.view.eventbus.CommonEnity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAddrOftenAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.editAddress)
    EditText editAddress;

    /**
     * Read once in initView. The submit uses this token and driverId as they were when the screen
     * opened.
     */
    private String userToken;
    private int driverId;//车主
    private String cityName;//所属城市
    private String areaName;//所属区域
    private String cityCode;//所属城市编号
    private String areaCode;//所属区域编号
    private String proCode;
    private String homeAddress;//家庭地址详情

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here, before any pick can happen, so that cityInfo and cityAreaInfo events
        // reach onMainThread while the screen exists.
        EventBus.getDefault().register(this);
        setStateBarColor();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_addr_often;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("家庭住址");

        // The second arguments are handed to SPUtils for the read: "" for the token and -1 for the
        // driver id.
        userToken = AccountHelper.getToken(this, "");
        driverId = AccountHelper.getBusId(this, -1);

        // Caller extras seed the form. A missing extra leaves its field null, and the matching
        // view shows empty text.
        cityName = getIntent().getStringExtra("city_name");
        // Only the city code arrives as an extra, which lets the district picker open without
        // picking a city first.
        cityCode = getIntent().getStringExtra("city_code");
        areaName = getIntent().getStringExtra("district_name");
        homeAddress = getIntent().getStringExtra("homeAddress");

        tvCity.setText(cityName);
        tvArea.setText(areaName);
        editAddress.setText(homeAddress);
    }

    private void changeHomeAddress() {
        // The other six profile arguments are empty strings. Only the city code, district code and
        // detailed address carry values.
        APIClient.getInstance().getAPIService().modifyUserInfo(userToken, driverId, "",
                "", "", "", "", "",
                cityCode, areaCode, homeAddress)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                        BaseBean<String> baseBean = response.body();
                        // A null body, such as Retrofit returns for an error status, is reported
                        // with the generic error toast.
                        if (baseBean == null) {
                            hideWaitDialog();
                            ToastUtils.showErrorMessage(AddAddrOftenAct.this);
                            return;
                        }
                        String msg = baseBean.getMessage();
                        // On success the screen closes. Otherwise the server's message is shown
                        // and the form stays open for another try.
                        if (baseBean.isSuccess()) {
                            ToastUtils.showTextToast(AddAddrOftenAct.this, "修改成功");
                            finish();
                        } else {
                            ToastUtils.showCustomToast(AddAddrOftenAct.this, msg);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                        ToastUtils.showErrorMessage(AddAddrOftenAct.this);
                    }
                });
    }

    @OnClick({R.id.ll_back, R.id.tvSubmit, R.id.tvArea, R.id.tvCity})
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tvSubmit:
                // Values are re-read from the views at submit time, so later edits and list picks
                // are what get checked and sent.
                cityName = tvCity.getText().toString().trim();
                areaName = tvArea.getText().toString().trim();
                homeAddress = editAddress.getText().toString().trim();

                // Checks run city, then district, then address, and the first blank one stops the
                // submit. For example, with both city and district empty, only the city prompt
                // appears.
                if (StringUtils.isBlank(cityName)) {
                    ToastUtils.showCustomToast(this, "请选择所属城市");
                    return;
                }
                if (StringUtils.isBlank(areaName)) {
                    ToastUtils.showCustomToast(this, "请选择所属区域");
                    return;
                }
                if (StringUtils.isBlank(homeAddress)) {
                    ToastUtils.showCustomToast(this, "请输入详细地址");
                    return;
                }
                changeHomeAddress();
                break;
            case R.id.tvCity:
                intent.setClass(this, CityListActivity.class);
                // An empty city_code together with type "city" asks the list screen for cities
                // rather than districts.
                intent.putExtra("city_code", "");
                intent.putExtra("type", "city");
                startActivity(intent);
                break;
            case R.id.tvArea:
                // A district list needs a city code. If there is none from the extras or a pick,
                // the user is asked to choose a city first.
                if (StringUtils.isBlank(cityCode)) {
                    ToastUtils.showCustomToast(this, "请先选择所属城市!");
                    return;
                }
                intent.setClass(this, CityListActivity.class);
                intent.putExtra("type", "area");
                intent.putExtra("city_code", cityCode);
                startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void onMainThread(CommonEnity commonEnity) {
        // Events of any other type are ignored. getType must not be null, or equals throws.
        if (commonEnity.getType().equals("cityInfo")) {
            CityBean cityBean = (CityBean) commonEnity.getData();
            if (cityBean != null) {
                proCode = cityBean.getProvince_code();
                cityCode = cityBean.getCity_code();
                tvCity.setText(cityBean.getCity_name());

                // Clearing areaCode and the district text forces a new district pick, so a
                // district of the previous city cannot be submitted with the new city code.
                areaCode = "";
                tvArea.setText("");
            }
        } else if (commonEnity.getType().equals("cityAreaInfo")) {
            CityAreaBean areaBean = (CityAreaBean) commonEnity.getData();
            if (areaBean != null) {
                // areaCode takes the adcode of the picked district, and that is the value the
                // submit sends.
                areaCode = areaBean.getAdcode();
                tvArea.setText(areaBean.getName());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate. Without it, EventBus would keep a reference to the
        // destroyed screen and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
