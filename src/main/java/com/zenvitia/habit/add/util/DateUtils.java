/*
 * Converts between epoch milliseconds, date-time strings and short display forms. The shared sdf
 * formats timestamps as "yyyy-MM-dd HH:mm" in the default time zone. The other methods build their
 * own SimpleDateFormat on each call. Parse errors never leave a method: each parsing method
 * returns a fixed fallback instead.
 */
package com.zenvitia.habit.add.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 功能：日期工具类
 */
public class DateUtils {

    /**
     * Used by both longToDate overloads, so changing its pattern changes both outputs.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static String longToDate(String timeStampString) {

        // Long.valueOf throws NumberFormatException for non-numeric text, and nothing here catches
        // it.
        Long time = Long.valueOf(timeStampString);
        String dateString = sdf.format(new Date(time));

        return dateString;
    }

    public static String longToDate(long time) {

        String dateString = sdf.format(new Date(time));

        return dateString;
    }

    /**
     * Returns the decimal text of i; for example, 7 gives "7".
     */
    public static String toTime(int i) {

        String time = null;
        time = "" + i;
        return time;
    }

    /**
     * Same conversion as toTime: the int is turned into its decimal text.
     */
    public static String getDataSize(int size) {
        String time = null;
        time = "" + size;
        return time;
    }


    /**
     * 消息显示时间：今天及以后显示HH:mm，更早的显示MM-dd
     *
     * @param str 格式为yyyy-MM-dd HH:mm:ss
     * @return 格式化后的时间，解析失败返回"error"
     */
    public static String messageShowTime(String str) {
        // This format reads only the leading yyyy-MM-dd part, because parse ignores text after the
        // pattern; the time of day is dropped for the day comparison.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(str);
            String strTodayFormat = format.format(new Date());
            Date dateTodayFormat = format.parse(strTodayFormat);
            // A positive diff means the message day is before today's midnight. The same day or a
            // later day gives 0 or less and falls to the HH:mm branch.
            long diff = dateTodayFormat.getTime() - date.getTime();
            SimpleDateFormat sdf = null;
            Date messageDate = null;

            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Parsed again with the full pattern to keep the time of day; a string without the
            // time part fails here and returns "error".
            messageDate = parser.parse(str);
            if (diff > 0) {
                sdf = new SimpleDateFormat("MM-dd");
            } else {
                sdf = new SimpleDateFormat("HH:mm");
            }
            format = sdf;
            String time = format.format(messageDate);
            return time;

        } catch (Exception e) {
            e.printStackTrace();
            return "error";
        }
    }

    /**
     * 返回系统时间
     *
     * @return
     */
    public static String currentTime() {
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date());
    }

    /**
     * 返回当前时间戳
     *
     * @return
     */
    public static long getTime() {
        long timestamp = new Date().getTime();
        return timestamp;
    }

    /**
     * Returns only the minutes left after whole days and hours are taken out of str1 minus str2.
     * For example, a gap of 1 day, 2 hours and 5 minutes gives 5. Division truncates toward zero,
     * so an earlier str1 gives a value from -59 to 0. Parse failure returns 0.
     */
    public static long getDateOfTwo(String str1, String str2) {
        long days;
        long hours;
        long minutes;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = format.parse(str1);
            Date date2 = format.parse(str2);
            long diff = date1.getTime() - date2.getTime();
            // 1000*60*60*24 is 86,400,000, which fits in an int, so the divisor does not overflow
            // before diff widens the result to long.
            days = diff / (1000 * 60 * 60 * 24);
            hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            return minutes;
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Same minutes remainder as above, measured from str to date. The failure value 60 lies
     * outside the remainder's range of -59 to 59.
     */
    public static long getDateOfTwo(Date date, String str) {
        long days;
        long hours;
        long minutes;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date2 = format.parse(str);
            long diff = date.getTime() - date2.getTime();
            days = diff / (1000 * 60 * 60 * 24);
            hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            return minutes;
        } catch (Exception e) {
        }
        return 60;
    }

    /**
     * @param date:格式为yyyy-MM-dd
     * @return Calendar.DAY_OF_WEEK的值，解析失败返回1
     */
    public static int getDayOfWeek(String date) {
        // Yields Calendar's day numbers, Sunday 1 through Saturday 7, so the fallback of 1 on a
        // parse error reads as Sunday.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date2 = null;
        try {
            date2 = simpleDateFormat.parse(date);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date2);

            return cal.get(Calendar.DAY_OF_WEEK);
        } catch (ParseException e) {


            e.printStackTrace();
        }
        return 1;
    }
}
