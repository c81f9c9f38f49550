/*
 * Builds one shared Retrofit instance on first use, with OkHttp timeouts of 15 s to connect and 20
 * s to read and write, the configured base URL and a JSON converter. getInstance and createReq
 * hand out service proxies from it. The constructor fills the static mRetrofit, so it is set
 * before any create call.
 */
package com.zenvitia.habit.net;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class RetrofitManager {
    private static RetrofitManager mRetrofitManager;
    private static Retrofit mRetrofit;

    private RetrofitManager() {
        initRetrofit();
    }

    /**
     * synchronized so that two threads calling first cannot both build a client.
     */
    public static synchronized Api getInstance() {
        if (mRetrofitManager == null) {
            mRetrofitManager = new RetrofitManager();
        }
        // Retrofit.create gives a new proxy on each call, but all of them share the one client and
        // its timeouts.
        return mRetrofit.create(Api.class);
    }

    private void initRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置超时时间
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.BASE_URL)//baseUrl为基地址
                .addConverterFactory(JsonConverterFactory.create())
                .client(client)
                .build();
    }

    /**
     * 创建请求
     *
     * @param service 要请求的类
     * @param <T>     要请求的类的类型
     */
    public <T> T createReq(Class<T> service) {
        // Works for any annotated service interface, not just Api, using the same base URL and
        // converter.
        return mRetrofit.create(service);
    }

    /**
     * 创建默认请求
     */
    public Api createReq() {
        if (mRetrofitManager == null) {
            mRetrofitManager = new RetrofitManager();
        }
        return mRetrofit.create(Api.class);
    }

    public static Map<String, Object> getHashMap() {
        return new HashMap<>();
    }

}
