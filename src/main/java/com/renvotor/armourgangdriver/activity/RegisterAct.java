/*
 * Collects a driver's registration details and submits them for review. getCode requests a
 * verification code and starts a 60-second lockout on its button. City and area choices arrive as
 * EventBus events, while the business scope and ID card photos come back through onActivityResult.
 * Each ID photo is compressed to a file, uploaded, and the returned path is shown in the tapped
 * ImageView. userRegisterMethod reads and validates every field in order and only then calls
 * userRegister, which on success stores the phone and the password's md5 and finishes with RESULT_OK,
 * handing the password itself back to the login screen.
 */
package com.renvotor.armourgangdriver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.renvotor.armourgangdriver.bean.AllType;
import com.renvotor.armourgangdriver.bean.ChildrenType;
import com.renvotor.armourgangdriver.bean.CityAreaBean;
import com.renvotor.armourgangdriver.bean.CityBean;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;
import com.renvotor.armourgangdriver.view.eventbus.CommonEnity;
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
 * **************************
 * 功能描述：注册司机
 * <p>
 * **************************
 */
public class RegisterAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.editPwd)
    EditText editPwd;
    @BindView(R.id.tvArea)
    TextView tvArea;// 选择区县
    @BindView(R.id.tvCity)
    TextView tvCity;// 选择城市
    @BindView(R.id.tvScope)
    TextView tvScope;// 选择经营范围
    @BindView(R.id.editHomeAddress)
    EditText editHomeAddress;// 用户填写的家庭地址
    @BindView(R.id.editName)
    EditText editName;// 用户填写的真实姓名
    @BindView(R.id.editIdCard)
    EditText editIdCard;// 用户填写的真实身份证
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.img_id_card1)
    ImageView img_id_card1;// 点击选择身份证头像面
    @BindView(R.id.img_id_card2)
    ImageView img_id_card2;// 点击选择身份证国徽面
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    private APIService apiService;
    /**
     * Most of these are read from the inputs at submit time; areaCode comes from the area event
     * and selectId is derived from the scope result.
     */
    private String phone, code, pwd, cityName, areaName, areaCode, selectId, realName, homeAddress, idCard, scroce;
    /**
     * idCardImg1 and idCardImg2 hold the server paths returned for the two uploaded ID photos;
     * id_img is the value userRegister sends.
     */
    private String idCardImg1, idCardImg2, id_img;
    /**
     * Default codes, so area and scope can be picked before any city event arrives; a cityInfo
     * event overwrites both.
     */
    private String proCode = "340000";// 用户选择的省份编码
    private String cityCode = "0551";// 用户选择的城市编码
    /**
     * Business-scope tree returned from BusinessScopeAct; null until a result arrives, and reset
     * to null whenever the city changes.
     */
    private List<AllType> mSelectType;// 经营范围数据
    /**
     * Request codes that onActivityResult switches on; they must stay distinct from each other.
     */
    private static final int SCOPE_RESULT_CODE = 200;//经营范围
    private static final int PIC1 = 201;//身份证头像面
    private static final int PIC2 = 202;//身份证国徽面
    private int userId;
    private String userToken;
    /**
     * Must be true before submit is allowed; it is changed only by the checkbox case in onClick.
     */
    private boolean isChecked = false;// 是否勾选一天维修服务协议等
    private boolean isLoginCode = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before any city or area event can be delivered, and it is
        // undone in onDestroy.
        EventBus.getDefault().register(this);
        setStateBarColor();
    }

    @Override
    protected void initView() {
        super.initView();
        // Every network call below goes through this service, so none of them may run before
        // initView.
        apiService = APIClient.getInstance().getAPIService();
        sameTopTitle.setText("注册");
    }

    // 压缩文件输出路径
    private String tinyParentPath;

    @Override
    protected void initData() {
        super.initData();
        // Compressed copies go under DCIM/Camera/tiny on external storage; mkdirs also creates any
        // missing parent folders.
        tinyParentPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/tiny/";
        File mFile = new File(tinyParentPath);
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
    }

    /**
     * 上传图片服务器，imgType==1为头像，imgType==2为国徽
     */
    private void uploadFileToService(String imgPath, int imgType, ImageView img_id_card) {
        // 原文件地址
        String[] mSourceFile = new String[1];
        // 输出文件地址
        String[] mOutPutFile = new String[1];
        // 原文件地址
        mSourceFile[0] = imgPath;
        // 设置文件名
        String mTinyFileName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        // 输出文件地址
        mOutPutFile[0] = tinyParentPath + "0" + mTinyFileName;
        // The options carry the one-element output array, so the compressor writes to exactly the
        // path built above: a 0 prefix, then IMG_, a yyyyMMdd_HHmmss stamp and .jpg.
        Tiny.BatchFileCompressOptions mBatchFileCompressOptions = new Tiny.BatchFileCompressOptions();
        // 设置输出文件地址
        mBatchFileCompressOptions.outfiles = mOutPutFile;

        // Compression runs asynchronously. When it reports failure nothing is shown or uploaded,
        // and the wait dialog appears only after a compressed file exists.
        Tiny.getInstance().source(mSourceFile).batchAsFile().withOptions(mBatchFileCompressOptions).batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess, String[] outfile) {
                if (isSuccess) {
                    showWaitDialog("提交中...");
                    MultipartBody.Builder builder = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM);
                    // Empty output entries are skipped; each remaining file becomes a form part
                    // named file.
                    for (String imgPath : outfile) {
                        if (!TextUtils.isEmpty(imgPath)) {
                            File file = new File(imgPath);
                            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            builder.addFormDataPart("file", file.getName(), imageBody);//file后台接收图片流的参数名
                        }
                    }
                    // The built body serves only to collect its parts, which go to upLoadPhotoMore
                    // together with userToken.
                    List<MultipartBody.Part> parts = builder.build().parts();
                    apiService.upLoadPhotoMore(userToken, parts).enqueue(new Callback<BaseBean<List<String>>>() {
                        @Override
                        public void onResponse(@NonNull Call<BaseBean<List<String>>> call, @NonNull Response<BaseBean<List<String>>> response) {
                            BaseBean<List<String>> bean = response.body();
                            // The dialog is closed before any check, so it never stays up once a
                            // reply arrives.
                            hideWaitDialog();
                            if (bean == null) {
                                ToastUtils.showErrorMessage(RegisterAct.this);
                                return;
                            }
                            if (!bean.isSuccess()) {
                                ToastUtils.showCustomToast(RegisterAct.this, bean.getMessage());
                                return;
                            }
                            // Only the first returned path is used. imgType 1 stores it as the
                            // portrait side and 2 as the emblem side. The same path is then loaded
                            // into the tapped ImageView, which falls back to the sfzz image if
                            // loading fails.
                            List<String> mUrlList = bean.getData();
                            if (imgType == 1) {
                                idCardImg1 = mUrlList.get(0);
                            } else if (imgType == 2) {
                                idCardImg2 = mUrlList.get(0);
                            }
                            Glide.with(RegisterAct.this).load(getString(R.string.image_base_url) + mUrlList.get(0)).error(R.mipmap.sfzz).into(img_id_card);
                        }

                        @Override
                        public void onFailure(@NonNull Call<BaseBean<List<String>>> call, @NonNull Throwable t) {
                            // A failure is only logged; the ImageView keeps its previous picture
                            // and the stored path is unchanged.
                            Log.i(">>>>>>", t.toString());
                            hideWaitDialog();
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Asks the server to send a code to the number already checked in onClick; the second
        // argument is passed exactly as given.
        apiService.getCaptcha(phone, "1").enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> bean = response.body();
                if (bean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(RegisterAct.this);
                    return;
                }
                String message = bean.getMessage();
                // A reply counts as sent only when it is successful and carries a message.
                // Otherwise that message, possibly empty, is shown and the button stays enabled.
                if (!bean.isSuccess() || TextUtils.isEmpty(message)) {
                    ToastUtils.showCustomToast(RegisterAct.this, message);
                } else {
                    // 倒计时
                    countDownTimer.start();
                    // With the timer started and the button disabled, repeat requests are blocked
                    // until onFinish re-enables it 60 seconds later.
                    tv_get_code.setEnabled(false);
                    ToastUtils.showCustomToast(RegisterAct.this, "获取成功！");
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(RegisterAct.this);
            }
        });
    }


    /**
     * 用户注册
     */
    private void userRegister() {
        // The dialog is closed in both the response and the failure callback.
        showWaitDialog("提交审核中...");
        apiService.userRegister(phone, code, pwd, selectId, realName, idCard, proCode, cityCode, areaCode, homeAddress, id_img).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> bean = response.body();
                if (bean == null) {
                    ToastUtils.showErrorMessage(RegisterAct.this);
                    return;
                }
                // On success the phone and the password's md5 are saved through AccountHelper, the
                // caller receives RESULT_OK with the password and the screen finishes. The server message is toasted for
                // every non-null body, whether or not it reports success.
                if (bean.isSuccess()) {
                    AccountHelper.saveBusPhone(RegisterAct.this, phone);
                    AccountHelper.saveBusPwd(RegisterAct.this, StringUtils.md5(pwd));
                    setResult(Activity.RESULT_OK, new Intent().putExtra("password", pwd));
                    finish();
                }
                ToastUtils.showCustomToast(RegisterAct.this, bean.getMessage());
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(RegisterAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * Every listed id reaches this switch through the view binding; an id left out of the
     * annotation never gets here.
     */
    @OnClick({R.id.tvYHXY, R.id.tvYSSM, R.id.tvRegister, R.id.tvCity, R.id.tvArea, R.id.tvScope, R.id.tv_get_code, R.id.ll_back, R.id.checkbox, R.id.img_id_card1, R.id.img_id_card2})
    @Override
    public void onClick(View v) {
        // One Intent is built up front and configured per case; cases that only finish or toggle
        // leave it unused.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tvYHXY:
                intent.setClass(this, MySettingWebViewActivity.class);
                intent.putExtra("webType", "xieyi");
                startActivity(intent);
                break;
            case R.id.tvYSSM:
                intent.setClass(this, MySettingWebViewActivity.class);
                intent.putExtra("webType", "yinsi");
                startActivity(intent);
                break;
            case R.id.checkbox:
                // The flag flips on every tap of the checkbox view instead of reading the widget's
                // checked state.
                if (isChecked) {
                    isChecked = false;
                } else {
                    isChecked = true;
                }
                break;
            case R.id.tvCity:
                intent.setClass(this, CityListActivity.class);
                intent.putExtra("type", "city");
                intent.putExtra("city_code", "");
                startActivity(intent);
                break;
            case R.id.tvArea:
                // Picking an area needs both codes. With the defaults they are blank only if a
                // city event supplies blank codes.
                if (StringUtils.isBlank(proCode) || StringUtils.isBlank(cityCode)) {
                    ToastUtils.showCustomToast(this, "请先选择所属城市!");
                    return;
                }
                intent.setClass(this, CityListActivity.class);
                intent.putExtra("type", "area");
                intent.putExtra("city_code", cityCode);
                // No request code is used for this launch; the chosen area is taken only from a
                // cityAreaInfo event handled in onMainThread.
                startActivity(intent);
                break;
            case R.id.tvScope:
                if (StringUtils.isBlank(proCode) || StringUtils.isBlank(cityCode)) {
                    ToastUtils.showCustomToast(this, "请选择所属城市!");
                    return;
                }
                intent.setClass(this, BusinessScopeAct.class);
                intent.putExtra("proCode", proCode).putExtra("cityCode", cityCode);
                // The chosen scope tree is read back in onActivityResult under SCOPE_RESULT_CODE.
                startActivityForResult(intent, SCOPE_RESULT_CODE);
                break;
            case R.id.tv_get_code:
                phone = editPhone.getText().toString().trim();
                // Only blankness and a length of exactly 11 are checked; for example, a 10-digit
                // entry is rejected before any request is made.
                if (StringUtils.isBlank(phone) || phone.length() != 11) {
                    ToastUtils.showCustomToast(this, "请正确输入11位手机号码");
                    return;
                }
                getCode();
                break;
            case R.id.img_id_card1:
                intent.setClass(this, PhotoSelectorActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // A limit of 1 asks the picker for a single photo, and only the first returned
                // path is used.
                intent.putExtra("limit", 1);
                startActivityForResult(intent, PIC1);
                break;
            case R.id.img_id_card2:
                intent.setClass(this, PhotoSelectorActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("limit", 1);
                startActivityForResult(intent, PIC2);
                break;
            case R.id.tvRegister:
                userRegisterMethod();
                break;
            default:
                break;
        }
    }

    // 点击注册提交审核资料
    private void userRegisterMethod() {
        // The text fields are re-read and trimmed on every submit, so edits made after a failed
        // check are picked up.
        phone = editPhone.getText().toString().trim();
        code = editCode.getText().toString().trim();
        pwd = editPwd.getText().toString().trim();
        homeAddress = editHomeAddress.getText().toString().trim();
        realName = editName.getText().toString().trim();
        idCard = editIdCard.getText().toString().trim();
        // 解析获取到的所有经营范围的 id
        if (mSelectType != null) {
            // selectId is rebuilt only when a scope tree exists; otherwise it keeps its earlier
            // value, which stays null until the first scope result.
            String str = "";
            for (AllType allType : mSelectType) {
                for (int i = 0; i < allType.getChildrens().size(); i++) {
                    if (allType.getChildrens().get(i).isSelect()) {
                        str += allType.getChildrens().get(i).getId() + ",";
                    }
                }
            }
            // Selected child ids are joined with commas and the trailing comma is cut. For
            // example, children 3 and 7 give 3,7, while nothing selected gives an empty string
            // that fails the scope check below.
            selectId = str.isEmpty() ? "" : str.substring(0, str.length() - 1);
        }
        // Checks run in form order and stop at the first failure with a toast, so only one problem
        // is reported per tap.
        if (StringUtils.isBlank(phone) || phone.length() != 11) {
            ToastUtils.showCustomToast(this, "请正确输入11位手机号码");
            return;
        }
        if (StringUtils.isBlank(code) || code.length() != 4) {
            ToastUtils.showCustomToast(this, "请正确输入4位验证码");
            return;
        }
        // Only a lower bound of 8 characters is enforced here.
        if (StringUtils.isBlank(pwd) || pwd.length() < 8) {
            ToastUtils.showCustomToast(this, "请正确输入8到16位密码");
            return;
        }
        if (StringUtils.isBlank(proCode) || StringUtils.isBlank(cityCode)) {
            ToastUtils.showCustomToast(this, "请选择所属城市");
            return;
        }
        if (StringUtils.isBlank(areaCode)) {
            ToastUtils.showCustomToast(this, "请选择所属区域");
            return;
        }
        if (StringUtils.isBlank(selectId)) {
            ToastUtils.showCustomToast(this, "请选择经营范围");
            return;
        }
        if (StringUtils.isBlank(homeAddress)) {
            ToastUtils.showCustomToast(this, "请输入家庭地址");
            return;
        }
        if (StringUtils.isBlank(realName)) {
            ToastUtils.showCustomToast(this, "请输入姓名");
            return;
        }
        // Only blankness and a length of exactly 18 characters are checked.
        if (StringUtils.isBlank(idCard) || idCard.length() != 18) {
            ToastUtils.showCustomToast(this, "请正确输入18位身份证号码");
            return;
        }
        // id_img carries both uploaded photo paths, joined with a comma.
        id_img = idCardImg1 + "," + idCardImg2;
        // The agreement check comes last, so it is reached only after every field check passes.
        if (!isChecked) {
            ToastUtils.showCustomToast(this, "请先同意一天维修用户协议以及隐私声明");
            return;
        }
        userRegister();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SCOPE_RESULT_CODE:
                    if (data != null) {
                        // The unchecked cast keeps the whole tree with its select flags, so
                        // userRegisterMethod can derive the ids later.
                        mSelectType = (List<AllType>) data.getSerializableExtra("business_select_data");
                        String name = "";
                        for (AllType allType : mSelectType) {

                            for (ChildrenType children : allType.getChildrens()) {
                                if (children.isSelect()) {
                                    // Selected type names are joined with two spaces for display;
                                    // for example, A and B show as A, two spaces, B, followed by a
                                    // trailing gap.
                                    name += children.getType_name() + "  ";
                                }
                            }
                        }
                        tvScope.setText(name);
                    }
                    break;
                case PIC1:
                    if (data != null) {
                        // 此时只是获得图片路径，需要进行压缩，然后再上传服务器
                        List<String> photos =
                                (List<String>) data.getExtras().getSerializable("photos");
                        // Only the first picked path is compressed and uploaded, tagged 1 and
                        // shown in the portrait-side image.
                        if (photos != null && photos.size() > 0) {
                            // 上传服务器
                            uploadFileToService(photos.get(0), 1, img_id_card1);
                        }
                    }
                    break;
                case PIC2:
                    if (data != null) {
                        // 此时只是获得图片路径，需要进行压缩，然后再上传服务器
                        List<String> photos =
                                (List<String>) data.getExtras().getSerializable("photos");
                        // Same flow as PIC1, tagged 2 and shown in the emblem-side image.
                        if (photos != null && photos.size() > 0) {
                            // 上传服务器
                            uploadFileToService(photos.get(0), 2, img_id_card2);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //********************************** 使用EventBus接收区域信息、城市信息**********************************

    @Subscribe
    public void onMainThread(CommonEnity event) {
        // Events are told apart by their type string; any other type is ignored.
        if (event.getType().equals("cityInfo")) {
            CityBean data = (CityBean) event.getData();
            if (data != null) {
                // A new city replaces both codes and clears the area and scope fields, because
                // both choices depend on the city.
                proCode = data.getProvince_code();
                cityCode = data.getCity_code();
                tvCity.setText(data.getCity_name());
                // 重置区域，经营范围
                areaCode = "";
                tvArea.setText("");
                tvScope.setText("");
                // 清除经营范围数据
                mSelectType = null;
            }
        } else if (event.getType().equals("cityAreaInfo")) {
            CityAreaBean data = (CityAreaBean) event.getData();
            if (data != null) {
                // The area's adcode becomes areaCode, which the submit check requires to be
                // non-blank.
                areaCode = data.getAdcode();
                tvArea.setText(data.getName());
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching the button after the screen is gone, and
        // unregistering stops further events.
        countDownTimer.cancel();
        EventBus.getDefault().unregister(this);
    }

    /**
     * As a field initializer, the timer exists before any callback can start it; it runs for 60 s
     * in total with 1 s ticks.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the whole seconds left, truncated; for example, 59500 ms shows as 59s.
            tv_get_code.setText("验证码 " + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Restores the button and its label once the 60 seconds run out.
            tv_get_code.setEnabled(true);
            tv_get_code.setText("发送验证码");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.act_register;
    }
}
