package com.zenvitia.habit.scroll.delegate;

import android.view.View;

/**
 * Checks whether a view is ready to be pulled.
 */
public interface ViewDelegate {

	/**
	 * @param view
	 *            - The view to check if it is ready to be pulled.
	 * @param x float
	 * @param y float
	 * @return true, if the view is ready to be pulled
	 */
	public boolean isReadyForPull(View view, float x, float y);
}
