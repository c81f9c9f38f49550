/*
 * Declares a one-method callback that passes a single boolean result.
 */
package com.zenvitia.habit.bean;

/**
 * 自定义回调接口
 */
public interface IBack {
    void back(boolean extre);
}
