/*
 * Empty interface; implementing it adds no methods or obligations.
 */
package com.zenvitia.habit.mvp.view;

public interface MessageDetailView {
}
