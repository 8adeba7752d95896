/*
 * Binds a WebView, turns on JavaScript, and sets a plain `WebViewClient`, so that pages the user
 * opens load inside this view. Subclasses call `loadUrl`.
 */
package com.renvotor.armourgangdriver.base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvotor.armourgangdriver.R;

import butterknife.BindView;

/**
 * 网页基类：页面内打开链接。
 */
public abstract class WebViewActivity extends BaseActivity {
    @BindView(R.id.webView)
    protected WebView webView;

    @Override
    protected void initView() {
        super.initView();
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a client, WebView hands navigations to an external browser.
        webView.setWebViewClient(new WebViewClient());
    }

    protected void loadUrl(String url) {
        // Needs `initView` to have run first, because `webView` is null until the view is bound.
        webView.loadUrl(url);
    }
}
