/*
 * Web page screen that shows agreement text supplied by the server. loadData reads the integer
 * "DATA" extra as the agreement type and sends it as TYPE through the RSA handler. It then renders
 * the returned CONTENT string as HTML in the inherited webView, and failures show their message as
 * a toast.
 */
package com.zenvitia.habit.add.activity.login;

import com.zenvitia.habit.add.activity.WebViewActivity;
import com.zenvitia.habit.add.bean.login.ProtocolBean;
import com.zenvitia.habit.add.net.RSAHandler;
import com.zenvitia.habit.add.net.RetrofitManager;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.MyCallback;

import java.util.HashMap;

public class ProtocolActivity extends WebViewActivity {
  /**
   * Value RegisterActivity puts in the "DATA" extra; it is sent to the server unchanged as TYPE.
   */
  public static final int TYPE_REGISTER = 3;//获取协议类型

  @Override
  protected void loadData() {
    int dataType = getIntent().getIntExtra("DATA", -1);
    // Without the extra, getIntExtra returns -1 and nothing is requested, so the page stays empty;
    // a title is set only for type 3.
    if (dataType == -1) return;
    if (dataType == TYPE_REGISTER) setTitle("用户注册使用须知");

    HashMap<String, Object> map = new HashMap<>();
    map.put("TYPE", dataType);

    RetrofitManager.getInstance().getProtocol(RSAHandler.handleRSA(map))
            .enqueue(new MyCallback<BaseEntity<ProtocolBean>>() {
              @Override
              protected void onSuccess(BaseEntity<ProtocolBean> data) {
                ProtocolBean protocolbean = data.getData();
                webView.loadDataWithBaseURL(null, protocolbean.getCONTENT(), "text/html", "UTF-8", null);
              }

              @Override
              public void onFail(String msg) {
                showToast(msg);
              }
            });
  }
}
