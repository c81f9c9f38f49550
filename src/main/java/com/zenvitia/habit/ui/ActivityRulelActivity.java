/*
 * Loads an HTML document from getProtocol and renders it into the inherited webView, with a toast
 * on failure. The screen title is set first, inside loadData, before the request is sent.
 */
package com.zenvitia.habit.ui;

import com.zenvitia.habit.add.activity.WebViewActivity;
import com.zenvitia.habit.add.bean.login.ProtocolBean;
import com.zenvitia.habit.add.net.RSAHandler;
import com.zenvitia.habit.add.net.RetrofitManager;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.MyCallback;

import java.util.HashMap;

public class ActivityRulelActivity extends WebViewActivity {

    @Override
    protected void loadData() {
        setTitle("活动规则");
        // The request body starts as an empty map but is still passed through handleRSA, because
        // getProtocol takes that output. Here RetrofitManager and RSAHandler come from the add.net
        // package, unlike the other screens.
        HashMap<String, Object> map = new HashMap<>();
        RetrofitManager.getInstance().getProtocol(RSAHandler.handleRSA(map))
                .enqueue(new MyCallback<BaseEntity<ProtocolBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<ProtocolBean> t) {
                        // The charset is given as the encoding argument, and the base URL and
                        // history URL are null.
                        webView.loadDataWithBaseURL(null, t.getData().getCONTENT(), "text/html", "UTF-8", null);
                    }

                    @Override
                    public void onFail(String messageString) {
                        showToast(messageString);
                    }
                });
    }
}
