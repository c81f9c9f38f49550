/*
 * Creates payment orders through three request methods that share one result-code routing. Code
 * "1" gives the order data and integral to the main view, "55" tells it no payment password is
 * set, "77" goes only to the optional second view, and anything else becomes a failure message.
 * The constructor does not set the second view; it must be supplied with setCreateOrderView1 for
 * code "77" to be seen. createOrder and createOrder2 call the same endpoint with the same fields,
 * while createOrder1 uses a separate endpoint returning ShopBackInfoBean1.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ShopBackInfoBean;
import com.zenvitia.habit.bean.ShopBackInfoBean1;
import com.zenvitia.habit.mvp.view.CreateOrderView;
import com.zenvitia.habit.mvp.view.CreateOrderView1;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateOrderPresenter {
    /**
     * Main view, which receives every outcome except code "77".
     */
    private CreateOrderView createOrderView;
    /**
     * Optional view, null until setCreateOrderView1 is called; it only ever receives the "77"
     * failure.
     */
    private CreateOrderView1 createOrderView1;

    public CreateOrderPresenter(CreateOrderView createOrderView) {
        this.createOrderView = createOrderView;
    }

    /**
     * price goes out as MONEY and classId as TITLE. type and method are sent as decimal strings,
     * so type 2 and method 1 send "2" and "1".
     */
    public void createOrder(String price, int type, int method, String remark, String classId) {
        Api api = RetrofitManager.getInstance();
        HashMap map = new HashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("MONEY", price);
        map.put("TYPE", type + "");
        map.put("METHOD", method + "");
        map.put("REMARKS", remark);
        map.put("TITLE", classId);
        api.createOrder(RSAHandler.handleRSA(map)).enqueue(new Callback<BaseEntity<ShopBackInfoBean>>() {
            @Override
            public void onResponse(Call<BaseEntity<ShopBackInfoBean>> call, Response<BaseEntity<ShopBackInfoBean>> response) {
                if (response.isSuccessful() && response.body().getCode().equals("1")) {
                    createOrderView.onCreateOrder(response.body().getData(), response.body().getIntegral());
                } else if (response.isSuccessful() && response.body().getCode().equals("55")) {
                    createOrderView.onNoSetPayPwd();
                }else if (response.isSuccessful() && response.body().getCode().equals("77")) {
                    // Without a second view, a "77" answer is dropped and the main view gets no
                    // callback at all.
                    if (createOrderView1!=null){
                        createOrderView1.onCreateOrderViewFail("77");
                    }
                }else{
                    // Other codes and HTTP errors show the body's message when a body exists, and
                    // otherwise the HTTP status message; for example, an error response with no
                    // parsed body shows the status text.
                    createOrderView.onCreateOrderViewFail(response.body() != null ? response.body().getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<ShopBackInfoBean>> call, Throwable t) {
                // Transport errors such as a timeout pass the exception's message, which Throwable
                // allows to be null.
                createOrderView.onCreateOrderViewFail(t.getMessage());
            }
        });
    }

    /**
     * Uses the same fields and code routing as createOrder but sends them to the createOrder1
     * endpoint, whose data type is ShopBackInfoBean1. That data is passed to the same
     * onCreateOrder of the main view.
     */
    public void createOrder1(String price, int type, int method, String remark, String classId) {
        Api api = RetrofitManager.getInstance();
        HashMap map = new HashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("MONEY", price);
        map.put("TYPE", type + "");
        map.put("METHOD", method + "");
        map.put("REMARKS", remark);
        map.put("TITLE", classId);
        api.createOrder1(RSAHandler.handleRSA(map)).enqueue(new Callback<BaseEntity<ShopBackInfoBean1>>() {
            @Override
            public void onResponse(Call<BaseEntity<ShopBackInfoBean1>> call, Response<BaseEntity<ShopBackInfoBean1>> response) {
                if (response.isSuccessful() && response.body().getCode().equals("1")) {
                    createOrderView.onCreateOrder(response.body().getData(), response.body().getIntegral());
                } else if (response.isSuccessful() && response.body().getCode().equals("55")) {
                    createOrderView.onNoSetPayPwd();
                }else if (response.isSuccessful() && response.body().getCode().equals("77")) {
                    if (createOrderView1!=null){
                        createOrderView1.onCreateOrderViewFail("77");
                    }
                }else{
                    createOrderView.onCreateOrderViewFail(response.body() != null ? response.body().getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<ShopBackInfoBean1>> call, Throwable t) {
                createOrderView.onCreateOrderViewFail(t.getMessage());
            }
        });
    }

    /**
     * Sends the same request to the same endpoint as createOrder; the parameters are named after
     * the fields they fill: money, remarks and title.
     */
    public void createOrder2(String money, int type, int method, String remarks, String title) {
        Api api = RetrofitManager.getInstance();
        HashMap map = new HashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("MONEY", money);
        map.put("TYPE", type + "");
        map.put("METHOD", method + "");
        map.put("REMARKS", remarks);
        map.put("TITLE", title);
        api.createOrder(RSAHandler.handleRSA(map)).enqueue(new Callback<BaseEntity<ShopBackInfoBean>>() {
            @Override
            public void onResponse(Call<BaseEntity<ShopBackInfoBean>> call, Response<BaseEntity<ShopBackInfoBean>> response) {
                if (response.isSuccessful() && response.body().getCode().equals("1")) {
                    createOrderView.onCreateOrder(response.body().getData(), response.body().getIntegral());
                } else if (response.isSuccessful() && response.body().getCode().equals("55")) {
                    createOrderView.onNoSetPayPwd();
                }else if (response.isSuccessful() && response.body().getCode().equals("77")) {
                    if (createOrderView1!=null){
                        createOrderView1.onCreateOrderViewFail("77");
                    }
                }else{
                    createOrderView.onCreateOrderViewFail(response.body() != null ? response.body().getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<ShopBackInfoBean>> call, Throwable t) {
                createOrderView.onCreateOrderViewFail(t.getMessage());
            }
        });
    }

    public CreateOrderView1 getCreateOrderView1() {
        return createOrderView1;
    }

    /**
     * The callbacks read this field when the response arrives, so a view set after a request is
     * queued still receives that request's "77" answer.
     */
    public void setCreateOrderView1(CreateOrderView1 createOrderView1) {
        this.createOrderView1 = createOrderView1;
    }
}
