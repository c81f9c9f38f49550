/*
 * Opens a web page under a title chosen by the caller. start packs both into the intent, and
 * loadData reads them back to set the title and load the address.
 */
package com.zenvitia.habit.ui;

import android.content.Context;
import android.content.Intent;

import com.zenvitia.habit.add.activity.WebViewActivity;

/**
 * 隐私协议网页
 */
public class PrivateWebViewActivity extends WebViewActivity {

    public static void start(Context context, String title, String url) {
        Intent starter = new Intent(context, PrivateWebViewActivity.class);
        // These keys must match the ones read in loadData below.
        starter.putExtra("title", title);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    protected void loadData() {
        setTitle(getIntent().getStringExtra("title"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
