/*
 * Abstract screen base that supplies the web view layout to BaseActivity and exposes the bound
 * WebView to subclasses, with an empty initView.
 */
package com.zenvitia.habit.add.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.zenvitia.habit.R;

public abstract class WebViewActivity extends BaseActivity {
    @BindView(R.id.webView)
    protected WebView webView;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
    }
}
