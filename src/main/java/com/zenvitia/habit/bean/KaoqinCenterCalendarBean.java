/*
 * Holds calendar data as Strings: DAY_NUM, IS_REMIND and a list of Item rows, each row with a day,
 * a weekday, a month and morning and afternoon status codes. toString prints the whole structure,
 * including every Item through List.toString.
 */
package com.zenvitia.habit.bean;

import java.util.List;

public class KaoqinCenterCalendarBean {

    private String  DAY_NUM;	//点出现的天数
    private String  IS_REMIND;	//是否需要出现备注

    public String getDAY_NUM() {
        return DAY_NUM;
    }

    public List<Item> getLIST() {
        return LIST;
    }

    private List<Item> LIST;

    public void setDAY_NUM(String DAY_NUM) {
        this.DAY_NUM = DAY_NUM;
    }

    public String getIS_REMIND() {
        return IS_REMIND;
    }

    public void setIS_REMIND(String IS_REMIND) {
        this.IS_REMIND = IS_REMIND;
    }

    public void setLIST(List<Item> LIST) {
        this.LIST = LIST;
    }



    /**
     * Item has no setters and no constructor, so through this class its private fields can only be
     * read; values reach them only through code that writes the fields directly.
     */
    public static class Item{
        private String DAY;	//需要置灰的日期
        private String WEEK;	//星期几(中文名称，比如星期一)
        private String TIME;	//当前月份
        /**
         * The status codes are Strings, so test them with equals, as in
         * "2".equals(item.getMORNING_STATUS()), which returns false instead of throwing when the
         * value is null.
         */
        private String MORNING_STATUS;	// 上午考勤 0：无需考勤 1：正常 2：缺勤 3：请假
        private String AFTERNOON_STATUS;	// 下午考勤 0：无需考勤 1：正常 2：缺勤 3：请假

        public String getDAY() {
            return DAY;
        }

        public String getWEEK() {
            return WEEK;
        }

        public String getTIME() {
            return TIME;
        }

        public String getMORNING_STATUS() {
            return MORNING_STATUS;
        }

        public String getAFTERNOON_STATUS() {
            return AFTERNOON_STATUS;
        }

        @Override
        public String toString() {
            return "Item{" +
                    "DAY='" + DAY + '\'' +
                    ", WEEK='" + WEEK + '\'' +
                    ", TIME='" + TIME + '\'' +
                    ", MORNING_STATUS='" + MORNING_STATUS + '\'' +
                    ", AFTERNOON_STATUS='" + AFTERNOON_STATUS + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // A null LIST prints as LIST=null; otherwise List.toString calls Item.toString on each
        // element, giving output such as LIST=[Item{DAY='...', ...}].
        return "KaoqinCenterCalendarBean{" +
                "DAY_NUM='" + DAY_NUM + '\'' +
                ", IS_REMIND='" + IS_REMIND + '\'' +
                ", LIST=" + LIST +
                '}';
    }
}
