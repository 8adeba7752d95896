/*
 * Receives WeChat payment and mini-program results. onCreate passes the launching intent to the
 * shared AGApplication.api, which calls onResp here. A successful payment sends a broadcast whose
 * action is the app's process name. An error or a cancel shows a toast. Each of these three
 * payment outcomes finishes the activity.
 */
package com.renvotor.armourgangdriver.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.renvotor.armourgangdriver.AGApplication;
import com.renvotor.armourgangdriver.utils.AppInfoUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;

/**
 * 描述：微信支付返回的结果回调类
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the API instance held by AGApplication, so that instance must already exist before
        // this activity starts.
        AGApplication.api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(com.tencent.mm.opensdk.modelbase.BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {   //请求回调

        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {    //微信支付回调
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {   //成功支付
                // The action string comes from AppInfoUtils.getAppProcessName, so a receiver must
                // register that same name to learn of the success.
                sendBroadcast(new Intent(AppInfoUtils.getAppProcessName(this)));
                finish();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {   //支付出错
                ToastUtils.showTextToast(this, "支付出错！");
                finish();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {  //支付取消
                ToastUtils.showTextToast(this, "取消支付！");
                finish();
            }

        } else if (resp.getType() == 6) {    //微信小程序
            // This branch does not call finish, so the activity stays until the user leaves it.
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProgramResp.extMsg;
        }
    }
}
