/*
 * Formats and compares months of a Calendar by working on fresh Calendar instances, so the
 * argument is never changed.
 */
package com.zenvitia.habit.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CalendarUtils {

	public static String getYM(Calendar cale) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
		String date = format.format(cale.getTime());
		return date;
	}

	/**
	 * 判断是否超过当前月
	 * @param calendar
	 * @return
	 */
	public static boolean isEccxedMonth(Calendar calendar){
		Calendar currentC = Calendar.getInstance();
		currentC.setTimeInMillis(System.currentTimeMillis());

		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(currentC.getTimeInMillis());
		c.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
		// c keeps now's day and time. For a calendar in the current month, c lands a month ahead
		// and the result is true; for the previous month, c equals now and the result is false.
		c.set(Calendar.MONTH, calendar.get(Calendar.MONTH)+1);
		if (c.after(currentC))
			return true;
		else
		  return false;
	}
	public static String getLastMonth(Calendar calendar){
		Calendar c = Calendar.getInstance();
		// Setting day 1 first prevents roll-over into a short month. A January argument gives
		// month -1, which reads back as December, so the result is "12月".
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.set(Calendar.MONTH, calendar.get(Calendar.MONTH)-1);
		return c.get(Calendar.MONTH)+1+"月";
	}

	public static String getNextMonth(Calendar calendar){
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DAY_OF_MONTH, 1);
		// A December argument gives month 12, which reads back as January, so the result is "1月".
		c.set(Calendar.MONTH, calendar.get(Calendar.MONTH)+1);
		return c.get(Calendar.MONTH)+1+"月";
	}
}
