/*
 * Redeclares Retrofit's Callback with its two methods, so implementers must supply both response
 * and failure handling.
 */
package com.zenvitia.habit.net;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface CallBack<T> extends Callback<T> {


    @Override
    void onResponse(Call<T> call, Response<T> response);

    @Override
    void onFailure(Call<T> call, Throwable t);
}
