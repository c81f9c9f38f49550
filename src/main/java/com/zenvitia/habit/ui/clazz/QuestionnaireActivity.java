package com.zenvitia.habit.ui.clazz;

import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;

import com.zenvitia.habit.add.activity.WebViewActivity;
import com.zenvitia.habit.net.AppConfig;
import com.zenvitia.habit.util.AppConstant;

/**
 * 调查问卷: the questionnaire web page for the current user, started for result by the class
 * page. The page calls window.android.submitSuccess() once the answers are sent; the screen then
 * closes with RESULT_OK, and leaving it any other way returns RESULT_CANCELED.
 */
public class QuestionnaireActivity extends WebViewActivity {

    @Override
    protected void loadData() {
        setTitle("调查问卷");
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps the page's own links inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new QuestionnaireJs(), "android");
        webView.loadUrl(AppConfig.QUESTIONNAIRE_URL + AppConstant.USER_ID);
    }

    private class QuestionnaireJs {
        /**
         * Called by the page on a WebView thread, so the result is set on the main thread.
         */
        @JavascriptInterface
        public void submitSuccess() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }
}
