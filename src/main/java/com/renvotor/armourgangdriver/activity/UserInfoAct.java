/*
 * Shows and edits the signed-in driver's profile. Cached account values fill the phone and name
 * views at start, and every onResume fetches the profile from the server to refresh the name, head
 * image and home address. Changing the head image takes three asynchronous steps: a picked photo
 * path arrives in onActivityResult, uploadFileToService compresses it into the tiny folder and
 * uploads it, and changeUserHeader writes the returned server path to the profile. The busHeader
 * field is shared by all of these steps; it holds a server-relative image path, or briefly a local
 * file path. The screen also closes itself when a FinishBus event with value changePhone is
 * posted.
 */
package com.renvotor.armourgangdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.bean.AccountInfo;
import com.renvotor.armourgangdriver.utils.ToastUtils;
import com.renvotor.armourgangdriver.view.eventbus.FinishBus;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zzti.fengyongge.imagepicker.PhotoSelectorActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every bound click goes to the annotated onClick, whose switch acts on the back, change-phone,
 * home-address and head-image ids.
 */
public class UserInfoAct extends BaseActivity implements View.OnClickListener {
    private APIService apiService;
    private String tinyParentPath;
    /**
     * Holds the head image path as returned by the server, which is joined to the base URL for
     * display; between onActivityResult and the upload reply it holds a local file path instead.
     */
    private String busHeader;
    private String realName;
    private String userToken;
    /**
     * Driver id from AccountHelper, -1 when none is stored, and sent with every profile request.
     */
    private int userId;
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.same_right_title)
    TextView sameRightTitle;
    @BindView(R.id.img_user_head)
    ImageView img_user_head;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_real_name)
    TextView tv_real_name;
    @BindView(R.id.tvHomeAddr)
    TextView tvHomeAddr;
    /**
     * These address parts come from the last profile fetch and are passed as extras so the address
     * editor opens with the current values; they are null until the first successful fetch.
     */
    private String city_code;
    private String city_name;
    private String district_name;
    private String homeAddress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It is registered here and unregistered in onDestroy, so finishAct can receive FinishBus
        // events for the whole life of the screen.
        EventBus.getDefault().register(this);
        setStateBarColor();
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("个人信息");
        apiService = APIClient.getInstance().getAPIService();
        // An empty token and id -1 are the fallbacks when nothing is stored; getUserInfo reads
        // these fields, so they must be set before onResume runs.
        userToken = AccountHelper.getToken(this, "");
        userId = AccountHelper.getBusId(this, -1);
        // Phone and name come from local storage and appear at once; the name is replaced when the
        // server reply arrives.
        tv_phone.setText(AccountHelper.getBusPhone(this, ""));
        tv_real_name.setText(AccountHelper.getBusNickName(this, ""));
    }

    @Override
    protected void initData() {
        super.initData();

        // This is the output folder for compressed images; it is created up front because
        // uploadFileToService writes its result file straight into it.
        tinyParentPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/tiny/";

        File tinyParentDir = new File(tinyParentPath);
        if (!tinyParentDir.exists()) {
            tinyParentDir.mkdirs();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume, not just once, is what refreshes the address and name after
        // returning from the address editor or the change-phone screen.
        getUserInfo();
    }

    private void getUserInfo() {
        apiService.getUserInfo(userToken, userId).enqueue(new Callback<BaseBean<AccountInfo>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<AccountInfo>> call, @NonNull Response<BaseBean<AccountInfo>> response) {
                BaseBean<AccountInfo> model = response.body();
                // A missing body, for example from an HTTP error status, shows a generic error; a
                // body whose isSuccess is false leaves the views as they are.
                if (model == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(UserInfoAct.this);
                    return;
                }

                if (model.isSuccess()) {
                    AccountInfo mAccountInfo = model.getData();
                    realName = mAccountInfo.getCustomerInfo().getReal_name();
                    tv_real_name.setText(realName);
                    busHeader = mAccountInfo.getCustomerInfo().getHead();
                    if (!TextUtils.isEmpty(busHeader)) {
                        // The head value is appended to the fixed base URL to form the image
                        // address; if loading fails, the default avatar resource is shown.
                        String url_tx = getString(R.string.image_base_url) + busHeader;

                        Glide.with(UserInfoAct.this).load(url_tx).asBitmap().error(R.mipmap.wxsfd_tx).into(img_user_head);
                    } else {
                        img_user_head.setImageResource(R.mipmap.wxsfd_tx);
                    }

                    city_name = mAccountInfo.getCustomerInfo().getCity_name();
                    city_code = mAccountInfo.getCustomerInfo().getCity_code();
                    district_name = mAccountInfo.getCustomerInfo().getDistrict_name();
                    homeAddress = mAccountInfo.getCustomerInfo().getDetail_address();
                    tvHomeAddr.setText(homeAddress);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<AccountInfo>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(UserInfoAct.this);
                // On network failure the last known head path is loaded again, and the name view
                // shows the stored phone number.
                String url_tx = getString(R.string.image_base_url) + busHeader;
                Glide.with(UserInfoAct.this).load(url_tx).error(R.mipmap.wxsfd_tx).into(img_user_head);
                tv_real_name.setText(AccountHelper.getBusPhone(UserInfoAct.this, ""));
            }
        });
    }

    private void uploadFileToService() {

        // Output names follow IMG_yyyyMMdd_HHmmss.jpg with a 0 prefix, so two compressions within
        // the same second write to the same file.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String picNames = dateFormat.format(new Date());
        String imgName = "IMG_" + picNames + ".jpg";

        // busHeader holds the local path set in onActivityResult; the batch API takes arrays, so
        // each source maps by index to the output path in the same position.
        String[] sourceFiles = {busHeader};
        String[] outfiles = {tinyParentPath + 0 + imgName};

        Tiny.BatchFileCompressOptions batchFileCompressOptions = new Tiny.BatchFileCompressOptions();
        batchFileCompressOptions.outfiles = outfiles;
        Tiny.getInstance().source(sourceFiles).batchAsFile().withOptions(batchFileCompressOptions).batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess, String[] outfile) {
                // Only a successful compression leads to an upload; otherwise the method ends with
                // no message.
                if (isSuccess) {
                    //成功

                    showWaitDialog("提交中...");
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    for (String file : outfile) {
                        // Empty entries in the result array are skipped, so the form can have
                        // fewer parts than there were source files.
                        if (!TextUtils.isEmpty(file)) {
                            File tempFile = new File(file);
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), tempFile);
                            builder.addFormDataPart("file", tempFile.getName(), requestBody);
                        }
                    }

                    MultipartBody multipartBody = builder.build();
                    // Only the parts of the built body are sent, as a list, so the service
                    // receives each compressed image as a part named file.
                    List<MultipartBody.Part> bodyParts = multipartBody.parts();

                    apiService.upLoadPhotoMore(userToken, bodyParts).enqueue(new Callback<BaseBean<List<String>>>() {
                        @Override
                        public void onResponse(@NonNull Call<BaseBean<List<String>>> call, @NonNull Response<BaseBean<List<String>>> response) {
                            // The wait dialog opened before the upload is closed here on every
                            // reply; changeUserHeader does not open it again.
                            hideWaitDialog();
                            BaseBean<List<String>> model = response.body();
                            if (model == null) {
                                ToastUtils.showErrorMessage(UserInfoAct.this);
                                return;
                            }
                            if (!model.isSuccess()) {
                                ToastUtils.showCustomToast(UserInfoAct.this, model.getMessage());
                                return;
                            }
                            List<String> infoList = model.getData();
                            // The first returned path replaces the local path in busHeader, so
                            // later display and profile updates use the server path.
                            busHeader = infoList.get(0);
                            changeUserHeader(busHeader);
                        }

                        @Override
                        public void onFailure(@NonNull Call<BaseBean<List<String>>> call, @NonNull Throwable t) {
                            Log.d("TAG", t.toString());
                            // On failure the dialog closes and the error is only logged, and
                            // busHeader keeps the local path.
                            hideWaitDialog();

                        }
                    });

                }
            }
        });


    }

    private void changeUserHeader(String url) {
        APIService apiService = APIClient.getInstance().getAPIService();
        // Only the head argument carries a value; every other profile field is sent as an empty
        // string, along with the token and id.
        apiService.modifyUserInfo(userToken, userId, "", "", "", "", "", url, "", "", "").enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> model = response.body();
                if (model == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(UserInfoAct.this);
                    return;
                }

                String msg = model.getMessage();

                if (model.isSuccess()) {
                    // The new path is stored locally only after the server confirms it, which
                    // keeps the cached value and the server value in step.
                    AccountHelper.saveBusHeader(UserInfoAct.this, url);
                    if (!TextUtils.isEmpty(url)) {
                        String url_tx = getString(R.string.image_base_url) + url;
                        Glide.with(UserInfoAct.this).load(url_tx).error(R.mipmap.wxsfd_tx).into(img_user_head);
                    }
                    ToastUtils.showTextToast(UserInfoAct.this, "修改头像成功");
                } else {
                    // On rejection the toast shows the server's own message.
                    ToastUtils.showCustomToast(UserInfoAct.this, msg);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(UserInfoAct.this);
            }
        });
    }

    @OnClick({R.id.same_right_title, R.id.ll_back, R.id.ll_change_phone, R.id.llHomeAddr, R.id.img_user_head})
    @Override
    public void onClick(View v) {
        // One intent is created for every click, and only the three navigation cases use it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.ll_change_phone:
                intent.setClass(this, ChangePhone1Act.class);
                startActivity(intent);
                break;
            case R.id.llHomeAddr:
                intent.setClass(this, AddAddrOftenAct.class);
                intent.putExtra("city_code", city_code);
                intent.putExtra("city_name", city_name);
                intent.putExtra("district_name", district_name);
                intent.putExtra("homeAddress", homeAddress);
                // The address editor is started with request code 200. onActivityResult does not
                // read that result; the refreshed address arrives through getUserInfo when this
                // screen resumes.
                startActivityForResult(intent, 200);
                break;
            case R.id.img_user_head:
                intent.setClass(this, PhotoSelectorActivity.class);
                intent.putExtra("limit", 1);
                startActivityForResult(intent, 10010);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> photos;
        if (resultCode == RESULT_OK) {
            // Only request code 10010 is handled here. Its extras carry a serializable list of
            // photo paths, and the first path becomes the new head source.
            if (requestCode == 10010 && data != null) {
                Bundle extras = data.getExtras();
                photos = (List<String>) extras.getSerializable("photos");
                if (photos != null) {
                    // An empty list leaves busHeader and the image unchanged.
                    if (photos.size() > 0) {
                        busHeader = photos.get(0);
                        uploadFileToService();
                    }
                }

            }
        }
    }

    /**
     * Any FinishBus whose value is changePhone closes this screen too; other values are ignored.
     */
    @Subscribe
    public void finishAct(FinishBus bus) {
        if (bus.getValue().equals("changePhone")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate; without it the bus would keep a reference
        // to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_user_info;
    }
}
