/*
 * Debounces clicks with one static timestamp shared by both filter methods and every caller, so a
 * click that passes anywhere starts the wait for all callers.
 */
package com.zenvitia.habit.util;

public class ClickFilter {
	public static final long INTERVAL = 500;
	public static final long INTERVAL8 = 800;
	public static final long INTERVAL10 = 1000;
	public static final long INTERVAL15 = 1500;
	private static long lastClickTime;
	
	/**
	 * 点击过滤器
	 * @return true:处于间隔期，在间隔期内不允许点击 
	 */
	public static boolean filter(){
		long curClickTime = System.currentTimeMillis();
		// The timestamp moves only when a click passes. After a click at 0 ms, one at 400 ms is
		// blocked and one at 600 ms passes. A click exactly 500 ms later is still blocked.
		if (curClickTime - lastClickTime > INTERVAL) {
			lastClickTime = curClickTime;
			return false;
		}
		return true;
	}
	
	/**
	 * 点击过滤器
	 * @param interval 间隔时长
	 * @return true:处于间隔期，在间隔期内不允许点击 
	 */
	public static boolean filter(long interval){
		long curClickTime = System.currentTimeMillis();
		if (curClickTime - lastClickTime > interval) {
			lastClickTime = curClickTime;
			return false;
		}
		return true;
	}
}
