/*
 * Shows a web page inside the shared web-view screen and picks both the page and the header title
 * from the "webType" extra. initView copies the intent extras into fields, and onAttachedToWindow
 * later uses them to choose what to load, so the extras must already be read by then. The back
 * button only closes the screen.
 */
package com.renvotor.armourgangdriver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.WebViewActivity;

public class MySettingWebViewActivity extends WebViewActivity implements View.OnClickListener {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;

    /**
     * Key that selects the page; onAttachedToWindow compares it against fixed values such as
     * "banner", "xieyi", "ptjg" and "img".
     */
    private String webType;
    private String bannerUrl,url;

    @Override
    protected void initView() {
        super.initView();
        webType = getIntent().getStringExtra("webType");
        bannerUrl = getIntent().getStringExtra("bannerUrl");
        url=getIntent().getStringExtra("Url");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_webview;
    }

    @OnClick({R.id.ll_back })
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Loading happens here, after sameTopTitle is bound and initView has read the extras. Each
     * matched key loads one address and sets one title, so "banner" loads the bannerUrl extra and
     * "ptjg" loads the "Url" extra. A key with no match loads nothing and leaves the title as it
     * was.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        showWaitDialog("加载中...");
        // webType is dereferenced directly, so every caller must supply the "webType" extra.
        if (webType.equals("banner")) {
            loadUrl(bannerUrl);
            sameTopTitle.setText("活动详情");
        } else if (webType.equals("xieyi")) {
            loadUrl("https://www.company.example/wx_upload/html/yonghuxieyi.html");
            sameTopTitle.setText("用户协议");
        } else if (webType.equals("yinsi")) {
            loadUrl("https://www.company.example/wx_upload/html/yinsishuoming.html");
            sameTopTitle.setText("隐私声明");
        } else if (webType.equals("shoufei")) {
            loadUrl("https://www.company.example/ServerOnlineOneDay/wx_upload/html/yonghuxieyi.html");
            sameTopTitle.setText("收费标准");
        } else if (webType.equals("changjian")) {
            loadUrl("https://www.company.example/ServerOnlineOneDay/ironclad/static/tjbHtml/customer/online.html");
            sameTopTitle.setText("常见问题");
        } else if (webType.equals("ptjg")) {
            loadUrl(url);
            sameTopTitle.setText("平台价格");
        }else if (webType.equals("img")) {
            // The "img" case reads the same "Url" extra again and skips loading when it is null or
            // empty, but it always blanks the title.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("Url"))){
                loadUrl(getIntent().getStringExtra("Url"));
            }
            sameTopTitle.setText("");
        }
        hideWaitDialog();
    }
}
