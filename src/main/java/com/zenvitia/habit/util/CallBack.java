/*
 * Redeclares both Retrofit Callback methods unchanged, so implementers must still supply
 * onResponse and onFailure.
 */
package com.zenvitia.habit.util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface CallBack<T> extends Callback<T> {

    @Override
    void onResponse(Call<T> call, Response<T> response);

    @Override
    void onFailure(Call<T> call, Throwable t);
}
