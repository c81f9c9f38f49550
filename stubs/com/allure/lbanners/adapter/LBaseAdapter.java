/*
 * Small replacement for the LMBanners library (com.allure.lbanners), written for this app.
 */
package com.allure.lbanners.adapter;

import android.content.Context;
import android.view.View;

import com.allure.lbanners.LMBanners;

/**
 * Makes the page view for one banner element.
 */
public interface LBaseAdapter<T> {
    View getView(LMBanners banners, Context context, int position, T data);
}
