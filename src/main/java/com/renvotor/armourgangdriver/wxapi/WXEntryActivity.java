/*
 * Receives WeChat SDK callbacks. onCreate creates an IWXAPI and hands it the launching intent, and
 * the SDK then calls onReq or onResp on this activity. onResp splits on the response type: a type
 * equal to WX_LOGIN is handled as a login authorization, and any other type as a share. Denial and
 * cancel show a toast, and a successful login opens MainAct. Every response ends with finish, so
 * this activity never stays open after a callback.
 */
package com.renvotor.armourgangdriver.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renvotor.armourgangdriver.activity.MainAct;
import com.renvotor.armourgangdriver.utils.ToastUtils;

/**
 * 描述：微信登录、分享的回调类
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Set only in the login branch of onResp, by casting the incoming response.
     */
    private SendAuth.Resp resp;
    private IWXAPI iwxapi;

    /**
     * Compared with BaseResp.getType() to choose the login branch. It is public and not final, so
     * changing it changes which responses are treated as logins.
     */
    public int WX_LOGIN = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this,
                "", true);
        // Passing this as the handler routes the parsed request or response to onReq or onResp
        // below.
        iwxapi.handleIntent(this.getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.i("share>>>", "onReq:" + baseReq);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i("share>>>", "baseResp:" + baseResp);
        // Every type other than WX_LOGIN falls into the share branch, not only share results.
        if (baseResp.getType() == WX_LOGIN) {

            //微信登录
            Log.i("lx", "------------登陆回调------------");
            // The cast relies on the type check above; a response of a different class under the
            // same type would throw ClassCastException.
            resp = (SendAuth.Resp) baseResp;
            Log.i("lx", "------------登陆回调的结果------------：" + resp.errCode);
            // Codes not listed here, such as ERR_COMM, show nothing and go straight to finish.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED: {
                    //用户拒绝授权
                    ToastUtils.showTextToast(this, "用户拒绝授权");
                    break;
                }
                case BaseResp.ErrCode.ERR_USER_CANCEL: {
                    //用户取消登录
                    ToastUtils.showTextToast(this, "用户取消登录");
                    break;
                }
                case BaseResp.ErrCode.ERR_OK: {
                    //授权登录成功
                    Log.i("lx", "------------授权登录成功------------");
                    // String.valueOf turns a null code into the text "null" rather than throwing.
                    getAccessToken(String.valueOf(resp.code));
                    break;
                }
            }
        } else {
            //分享回调
            System.out.println("------------分享回调------------");
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED: {
                    //分享拒绝
                    ToastUtils.showTextToast(this, "分享拒绝");
                    break;
                }
                case BaseResp.ErrCode.ERR_USER_CANCEL: {
                    //分享取消
                    ToastUtils.showTextToast(this, "分享取消");

                    break;
                }
                case BaseResp.ErrCode.ERR_OK: {
                    ToastUtils.showTextToast(this, "分享成功");
                    break;
                }
            }
        }
        // Runs after both branches, including unmatched codes.
        finish();
    }


    /**
     * Opens MainAct; because onResp finishes right after this call, MainAct takes this activity's
     * place.
     */
    private void getAccessToken(String code) {
        startActivity(new Intent(this, MainAct.class));

    }
}
