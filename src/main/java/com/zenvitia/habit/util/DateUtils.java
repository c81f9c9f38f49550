/*
 * Formats and compares date strings in a few fixed patterns. Each method builds its own
 * SimpleDateFormat, except the two longToDate overloads, which share the static sdf. Failed parses
 * are caught and turned into fixed fallback values.
 */
package com.zenvitia.habit.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

  public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

  public static String longToDate(String time) {
    // A non-numeric string throws NumberFormatException here, and nothing catches it.
    Date date = new Date(Long.valueOf(time));
    return sdf.format(date);
  }

  public static String longToDate(long time) {
    Date date = new Date(time);
    return sdf.format(date);
  }

  public static String toTime(int time) {
    return time + "";
  }

  public static String getDataSize(int size) {
    return size + "";
  }

  //传入消息记录的时间进行解析
  public static String messageShowTime(String timestr) {
    Long Ltime =0L;
    String s = "error";
    try {
      SimpleDateFormat today = new SimpleDateFormat("yyyy-MM-dd");
      /*data是消息列表中一个状态表示消息的时间
            (传入一个消息进行判断)*/
      Date date = today.parse(timestr);
      //获取当前时间
      Date date1 = new Date();
      today = new SimpleDateFormat("yyyy-MM-dd");
      // Formatting today and parsing it back drops the clock time, which gives today's midnight.
      date1 = today.parse(today.format(date1));
      Ltime = date1.getTime() - date.getTime();
      // A message dated today or later gives a difference of 0 or less and shows as HH:mm. An
      // earlier day shows as MM-dd.
      if (Ltime <= 0) {//消息与当前时间在同一天
        today = new SimpleDateFormat("HH:mm");
      } else {//消息与当前时间不在同一天
        today = new SimpleDateFormat("MM-dd");
      }
      SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      // The first parse reads only the date prefix, but this one needs the full time. A string
      // without seconds fails here, and the method returns "error".
      date = dt.parse(timestr);
      s = today.format(date);
    }catch (Exception e){
      e.printStackTrace();
    }
    return s;
  }

  /**
   * 获取当前的时间
   *
   * @return
   */
  public static String currentTime() {
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
    return formatter.format(curDate);
  }

  /**
   * Get触发的毫秒数
   */
  public static long getTime() {
    Date today = new Date();
    long ms = today.getTime();
    return ms;
  }

  /**
   * 获取两个时间相差的分钟数
   *
   * @param endTime
   * @param stratTime
   * @return
   */
  public static long getDateOfTwo(String endTime, String stratTime) {
    long minute = 0;
    try {
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      Date s = format.parse(stratTime);
      Date e = format.parse(endTime);
      long l = e.getTime() - s.getTime();
      // Returns only the minutes left after whole days and hours. For example, a 90-minute gap
      // gives 90 - 1 * 60 = 30. A parse failure returns 0.
      long day = l / (24 * 60 * 60 * 1000);
      long hour = l / (60 * 60 * 1000) - day * 24;
      minute = (l / (60 * 1000) - day * 24 * 60 - hour * 60);
      return minute;
    } catch (Exception e) {
    }
    return minute;
  }

  public static long getDateOfTwo(Date stratTime, String endTime) {
    // Falls back to 60 when endTime does not parse. Here the difference is stratTime minus
    // endTime, again reduced to the leftover minutes.
    long minute = 60;
    try {
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      Date e = format.parse(endTime);
      long l = stratTime.getTime() - e.getTime();
      long day = l / (24 * 60 * 60 * 1000);
      long hour = l / (60 * 60 * 1000) - day * 24;
      minute = (l / (60 * 1000) - day * 24 * 60 - hour * 60);
      return minute;
    } catch (Exception e) {
    }
    return minute;
  }

  /**
   * 获取星期几
   *
   * @param timeString
   * @return
   */
  public static int getDayOfWeek(String timeString) {

    SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd");
    try {
      Date dd = dff.parse(timeString);
      Calendar c = Calendar.getInstance();
      c.setTime(dd);
      int day = c.get(Calendar.DAY_OF_WEEK);
      return day;
    } catch (ParseException e) {
      e.printStackTrace();
    }
    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the fallback of 1 reads the same as
    // a Sunday.
    return 1;
  }
}
