/*
 * Screen where a driver fills in or edits an order's charge sheet: labour fee, material fee,
 * description and up to three repair photos, then submits it. The serialized order extra decides
 * whether the form starts prefilled and whether the labour fee is editable. Photo paths pass from
 * mPathList into showPathList, flagged local or network, while imgList holds the comma-joined
 * network URLs. On submit, fields are validated and confirmed in a dialog; local photos are first
 * compressed with Tiny and uploaded, their URLs appended to imgList, before confirmOrder runs.
 */
package com.renvotor.armourgangdriver.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.adapter.GridViewEditImges3Adpter;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.bean.OrderDetailInfoBean;
import com.renvotor.armourgangdriver.bean.PicShowBean;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;
import com.renvotor.armourgangdriver.view.dialog.OrderDialog;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zzti.fengyongge.imagepicker.PhotoSelectorActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both listener interfaces itself: onClick for the bound buttons and onItemClick for
 * the delete button inside each photo cell.
 */
public class PriceDetailAct extends BaseActivity implements View.OnClickListener, GridViewEditImges3Adpter.OnItemClickListener {


    @BindView(R.id.same_top_title)
    TextView sameTopTitle;

    @BindView(R.id.gridView_pic)
    GridView gridViewPic;

    @BindView(R.id.edit_gongshi)
    EditText edit_gongshi;

    @BindView(R.id.edit_cailiao)
    EditText edit_cailiao;

    @BindView(R.id.edit_des)
    EditText edit_des;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    private int driverId;

    /**
     * The value is -1 when the extra is missing, which takes the modify path.
     */
    private int type; // 用来判断进来是填写订单 还是 修改订单  1、填写 其他、修改

    private OrderDetailInfoBean orderDetailInfoBean;


    private String priceUrl;
    private APIService apiService;
    /**
     * time_price starts as the intent's default labour fee and is overwritten with the parsed
     * field value in submitPrice; material_price is set only there.
     */
    private double time_price, material_price;
    private String userToken;
    private String desc;
    private GridViewEditImges3Adpter gridViewEditImges3Adpter;
    private OrderDialog orderDialog;
    private String order_number;
    /**
     * True while imgList already holds at least one URL, which decides whether newly uploaded URLs
     * are joined with a leading comma.
     */
    private boolean isGetNetPicList;
    /**
     * Flag read from the order; the value "1" makes the labour-fee field editable in both modes.
     */
    private String server_clean;
    /**
     * Sent unchanged with confirmOrder: empty for a new sheet, and set to "1" in initData when
     * editing.
     */
    private String isUpdate = "";

    //以前未压缩的源集合
    private List<String> mPathList = new ArrayList<String>();

    //用于存放 Tiny 压缩后图片的文件夹
    private String tinyParentPath;

    private String imgList = ""; //填写的图片url集合

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected void initView() {
        super.initView();
        // Pan mode keeps the focused EditText visible above the keyboard without resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        orderDialog = new OrderDialog(this);
        // The show and dismiss listeners dim the activity window to half opacity while the
        // confirmation dialog is up and restore full opacity afterwards.
        orderDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //当Dialog消失的时候调用
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        orderDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
            }
        });
        sameTopTitle.setText("收费单");
        apiService = APIClient.getInstance().getAPIService();
        // The defaults, -1 and an empty token, are used when no account is stored; both are passed
        // unchanged to the API calls.
        driverId = AccountHelper.getBusId(this, -1);
        userToken = AccountHelper.getToken(this, "");

        type = getIntent().getIntExtra("type", -1);
        time_price = getIntent().getDoubleExtra("time_price", 0.00);
        // The order extra is required: it is dereferenced right away, so a missing extra ends in a
        // NullPointerException here.
        orderDetailInfoBean = (OrderDetailInfoBean) getIntent().getSerializableExtra("orderDetailInfoBean");


        priceUrl = orderDetailInfoBean.getServiceType().getReference_price();
        order_number = orderDetailInfoBean.getOrderInfo().getOrder_no();
        server_clean = orderDetailInfoBean.getOther().getServer_clean();
        // Clicking any grid cell opens the photo picker, capping its selection at the slots left
        // out of three; with one photo shown, the picker gets limit 2. The result returns through
        // onActivityResult under the same request code.
        gridViewPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent(PriceDetailAct.this, PhotoSelectorActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("limit", 3 - showPathList.size());//可选数据
                startActivityForResult(intent, 10010);
            }
        });
    }

    /**
     * Backing list for the grid adapter; each entry records a path or URL and whether it is a
     * local file still to be uploaded.
     */
    private List<PicShowBean> showPathList = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        //获得当前手机存放path
        tinyParentPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/tiny/";
        File file = new File(tinyParentPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Relies on type, server_clean and orderDetailInfoBean having been set in initView.
        if (type == 1) {
            tv_submit.setText("填写完成并提交完工");
            if (server_clean.equals("1")) {

                edit_gongshi.setEnabled(true);
                edit_gongshi.setFocusable(true);

            } else {
                // When the labour fee is not editable it is fixed to the passed time_price, and
                // the field is greyed out and locked.
                edit_gongshi.setText("" + time_price);
                edit_gongshi.setEnabled(false);
                edit_gongshi.setFocusable(false);
                edit_gongshi.setTextColor(Color.parseColor("#C1C1C1"));


            }


        } else {
            //修改订单
            tv_submit.setText("修改完成并提交");
            // In edit mode the field shows the order's stored time_price when editable, otherwise
            // its clean_price, so a locked field always shows the fixed fee.
            if (server_clean.equals("1")) {
                edit_gongshi.setText("" + orderDetailInfoBean.getOther().getTime_price());
                edit_gongshi.setEnabled(true);
                edit_gongshi.setFocusable(true);
            } else {
                edit_gongshi.setText("" + orderDetailInfoBean.getOther().getClean_price());
                edit_gongshi.setEnabled(false);
                edit_gongshi.setFocusable(false);
                edit_gongshi.setTextColor(Color.parseColor("#C1C1C1"));

            }
            edit_des.setText(orderDetailInfoBean.getOther().getDesc());
            edit_cailiao.setText("" + orderDetailInfoBean.getOther().getMaterial_price());
            isUpdate = "1";
        }
        // Existing photos from the order are staged as server URLs before getPicList joins and
        // displays them.
        for (int i = 0; i < orderDetailInfoBean.getPicsBus().size(); i++) {
            mPathList.add(orderDetailInfoBean.getPicsBus().get(i).getPic_path());
        }
        getPicList();
    }


    /**
     * 获得图片List地址拼成String
     **/
    private void getPicList() {
        // Example: mPathList [a, b] gives imgList "a,b" and isGetNetPicList true, and the entries
        // are added to showPathList as network pictures. With no existing photos, imgList stays
        // empty and the flag stays false.
        if (orderDetailInfoBean != null && mPathList != null && mPathList.size() != 0) {
            for (int i = 0; i < mPathList.size(); i++) {
                if (i != mPathList.size() - 1) {
                    imgList += mPathList.get(i) + ",";
                } else {
                    imgList += mPathList.get(i);
                }
            }
            isGetNetPicList = true;
        } else {
            isGetNetPicList = false;
        }
        getShowPicList(!isGetNetPicList);
        // The adapter is built once here over showPathList; later changes to that list are shown
        // through notifyDataSetChanged.
        gridViewEditImges3Adpter = new GridViewEditImges3Adpter(showPathList, PriceDetailAct.this);
        gridViewPic.setAdapter(gridViewEditImges3Adpter);
        gridViewEditImges3Adpter.setmItemClickListener(this);
    }

    private void getShowPicList(boolean isLocal) {
        for (int i = 0; i < mPathList.size(); i++) {
            PicShowBean picShowBean = new PicShowBean();
            picShowBean.setUrl(mPathList.get(i));
            picShowBean.setLocal(isLocal); //本地的 true， 网络的 false
            showPathList.add(picShowBean);
        }
        // Clearing keeps mPathList a staging list only, so a later call does not add the same
        // paths twice.
        mPathList.clear();
    }

    /**
     * 上传图片
     */
    private void uploadFileToService() {
        // All output names share one timestamp and are kept distinct by prefixing the list index;
        // for example, index 2 gives tinyParentPath + "2IMG_<timestamp>.jpg".
        String newFileName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        //压缩多张图片

        String[] sources = new String[showPathList.size()];
        String[] outfiles = new String[showPathList.size()];
        //设置 批量压缩 的源文件：是一个数组
        for (int i = 0; i < showPathList.size(); i++) {
            // Only local pictures are compressed; entries for network pictures stay null in both
            // arrays, which keeps indices aligned with showPathList.
            if (showPathList.get(i).isLocal()){ //判断是否本地图片
                sources[i] = showPathList.get(i).getUrl();
                outfiles[i] = tinyParentPath + i + newFileName;
            }
        }


        Tiny.BatchFileCompressOptions options = new Tiny.BatchFileCompressOptions();
        options.outfiles = outfiles;
        //开始压缩图片
        Tiny.getInstance()
                //设置 批量压缩 的源文件：是一个数组
                .source(sources)
                .batchAsFile()
                .withOptions(options)
                .batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfile) {
                        // If compression reports failure, nothing further happens: no dialog, no
                        // upload and no submit.
                        if (isSuccess) {
                            showWaitDialog("提交中...");
                            //文件压缩后，可以在此：获取 压缩后文件的绝对路径 和 压缩结果状态
                            // 遍历压缩后的文件 文件地址，取得 File 对象集合
                            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                            for (String path : outfile) {
                                // Empty paths are skipped so that only files that were produced
                                // become form parts, each under the part name "file".
                                if (!TextUtils.isEmpty(path)) {
                                    // 路径转成 File，用于提交图片给接口
                                    File files = new File(path);
                                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), files);
                                    builder.addFormDataPart("file", files.getName(), requestBody);
                                }
                            }
                            // 调上传图片的接口
                            List<MultipartBody.Part> parts = builder.build().parts();
                            apiService.upLoadPhotoMore(userToken, parts).enqueue(new Callback<BaseBean<List<String>>>() {
                                @Override
                                public void onResponse(@NonNull Call<BaseBean<List<String>>> call, @NonNull Response<BaseBean<List<String>>> response) {
                                    BaseBean<List<String>> result = response.body();
                                    // A null body means no parsable result came back, and a
                                    // refused upload brings no URLs; either way the wait dialog
                                    // is closed, an error is shown and the order is not
                                    // submitted.
                                    if (result == null || !result.isSuccess()) {
                                        hideWaitDialog();
                                        ToastUtils.showErrorMessage(PriceDetailAct.this);
                                    } else {
                                        // Example: imgList "a,b" with new ["c"] becomes "a,b,c";
                                        // with no earlier URLs, new ["c", "d"] becomes "c,d".
                                        // The uploaded pictures then count as network pictures
                                        // under their URLs, so a second submit sends them as
                                        // they are.
                                        List<String> newDatas = result.getData();
                                        // 多张图片循环遍历
                                        for (int j = 0; j < newDatas.size(); j++) {
                                            if (isGetNetPicList) { //如果已有图片,新图片地址用逗号接在后面
                                                imgList += "," + newDatas.get(j);
                                            } else {  //如果没有已有图片,逐个拼接
                                                if (j != newDatas.size() - 1) {
                                                    imgList += newDatas.get(j) + ",";
                                                } else {
                                                    imgList += newDatas.get(j);
                                                }
                                            }
                                        }
                                        int k = 0;
                                        for (PicShowBean pic : showPathList) {
                                            if (pic.isLocal() && k < newDatas.size()) {
                                                pic.setUrl(newDatas.get(k++));
                                                pic.setLocal(false);
                                            }
                                        }
                                        isGetNetPicList = !StringUtils.isBlank(imgList);
                                        // The order is confirmed only once every URL is in
                                        // imgList; confirmOrder shows its own wait dialog.
                                        confirmOrder();
                                    }
                                }

                                @Override
                                public void onFailure(@NonNull Call<BaseBean<List<String>>> call, @NonNull Throwable t) {
                                    Log.d("TAG", t.toString());
                                    // On network failure the error is only logged and the form
                                    // stays as it was, so the user can submit again.
                                    hideWaitDialog();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Checks run in field order and stop at the first blank one, so the user sees one prompt at a
     * time; at least one photo is also required.
     */
    private void submitPrice() {
        String s_gong = edit_gongshi.getText().toString().trim();
        String s_cail = edit_cailiao.getText().toString().trim();

        desc = edit_des.getText().toString().trim();
        if (StringUtils.isBlank(s_gong)) {
            ToastUtils.showTextToast(this, "请您填写工时费");
            return;
        }
        if (StringUtils.isBlank(s_cail)) {
            ToastUtils.showTextToast(this, "请您填写材料费");
            return;
        }
        if (StringUtils.isBlank(desc)) {
            ToastUtils.showTextToast(this, "请详细说明施工情况");
            return;
        }
        if (showPathList == null || showPathList.size() == 0) {
            ToastUtils.showTextToast(this, "请您至少上传一张维修图片");
            return;
        }
        // The parsed fees replace the earlier values and are what confirmOrder sends; a field
        // holding no number (only ".") stops here with a prompt.
        try {
            time_price = Double.parseDouble(s_gong);
            material_price = Double.parseDouble(s_cail);
        } catch (NumberFormatException e) {
            ToastUtils.showTextToast(this, "请您填写正确的金额");
            return;
        }
        orderDialog.setTip("您是否确认提交收费单？");
        orderDialog.show();
        // Submission happens only from onSure; onCancel does nothing and leaves the form as
        // entered.
        orderDialog.setCallback(new OrderDialog.OrderCallback() {
            @Override
            public void onSure() {
                // A single local picture is enough to route through the upload, since its URL must
                // be known before confirmOrder; otherwise imgList already holds every URL.
                boolean isHaveLocal = false;
                for (int i = 0; i < showPathList.size(); i++) {
                    if (showPathList.get(i).isLocal()) {
                        isHaveLocal = true;
                        break;
                    }
                }
                if (isHaveLocal) {
                    uploadFileToService();
                } else {
                    confirmOrder();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 提交价格
     */
    private void confirmOrder() {
        showWaitDialog("提交中...");
        // isUpdate is empty for a new sheet and "1" for an edit; the fourth argument is always "1"
        // here.
        apiService.confirmOrder(userToken, driverId, order_number, "1", time_price, material_price, desc, imgList, isUpdate).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> body = response.body();
                if (body == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(PriceDetailAct.this);
                } else {
                    // Only a successful body closes the screen; otherwise the server's message is
                    // shown and the user stays on the form.
                    if (body.isSuccess()) {
                        hideWaitDialog();
                        finish();
                        ToastUtils.showTextToast(PriceDetailAct.this, "提交成功");
                    } else {
                        hideWaitDialog();
                        ToastUtils.showCustomToast(PriceDetailAct.this, body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                hideWaitDialog();
            }
        });
    }


    @OnClick({R.id.ll_back, R.id.tv_submit, R.id.tvPriceCK})
    @Override
    public void onClick(View v) {
        // Created on every click but used only by the reference-price case.
        Intent intent = new Intent();
        switch (v.getId()) {

            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_submit:
                //提交价格前检测 必填字段 并 做相应的提示 eg:图片
                submitPrice();
                break;


            case R.id.tvPriceCK:
                intent.setClass(PriceDetailAct.this, PriceXuZhiAct.class);
                // Passes the service type's reference price value read in initView.
                intent.putExtra("pricePic", priceUrl);
                startActivity(intent);

                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_price_detail;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Ignores cancelled picks and other request codes; photos from the picker are staged in
        // mPathList and then moved into showPathList as local entries.
        if (resultCode == RESULT_OK && requestCode == 10010 && null != intent) {
            Bundle b = intent.getExtras();
            List<String> photos = (List<String>) b.getSerializable("photos");
            if (photos != null && photos.size() > 0) {
                mPathList.addAll(photos);
            }
            // Called even when no photos came back, in which case it adds nothing.
            getShowPicList(true);
            gridViewEditImges3Adpter.notifyDataSetChanged();
        }
    }


    @Override
    public void onItemClick(int index, int viewId) {
        // The adapter passes the clicked view's id, and only the delete button acts.
        if (viewId == R.id.bt_del) {
            // A network URL is also dropped from imgList so it is not sent with the order; a local
            // picture has no entry there, so the list stays the same for it.
            if (!StringUtils.isBlank(imgList)) {
                List<String> orderImgs = StringUtils.StringToList(imgList);
                for (int j = 0; j < orderImgs.size(); j++) {
                    if (showPathList.get(index).getUrl().equals(orderImgs.get(j))) {
                        orderImgs.remove(j);
                    }
                }
                imgList = StringUtils.listToString(orderImgs); //去掉被删图片的地址, 然后拼串
                // When the last URL is removed, the flag is cleared so that later uploads are
                // joined without a leading comma.
                if (StringUtils.isBlank(imgList)) {
                    isGetNetPicList = false;
                }
            } else {
                isGetNetPicList = false;
            }
            // The entry is removed only after its URL was matched above, so index stays valid for
            // that lookup.
            showPathList.remove(index); //删除对应条目
            gridViewEditImges3Adpter.notifyDataSetChanged();
        }
    }
}
