package com.zenvitia.habit.ui;

import android.text.TextUtils;
import android.webkit.WebViewClient;

import com.zenvitia.habit.add.activity.WebViewActivity;

/**
 * Shows "data" under the title "title": a page to open when "type" is 0, otherwise rich text
 * (HTML) to render.
 */
public class WebViewContentActivity extends WebViewActivity {

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void loadData() {
        String data = getIntent().getStringExtra("data");
        if (TextUtils.isEmpty(data)) {
            return;
        }
        if (getIntent().getIntExtra("type", 1) == 0) {
            webView.loadUrl(data);
        } else {
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
    }
}
