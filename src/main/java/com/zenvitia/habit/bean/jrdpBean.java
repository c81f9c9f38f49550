package com.zenvitia.habit.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data of the daily review ("今日点评", Api.getjrdpdata): today's date, the habits that can be
 * reviewed and the students that can be picked. The item classes are static and Serializable,
 * since their lists travel as intent extras.
 */
public class jrdpBean {

    public String TODAY;
    public ArrayList<xiguan> HABITLIST;
    public ArrayList<yonghu> USERLIST;

    public static class xiguan implements Serializable {
        public String HABIT_ID;
        public String HABIT_NAME;

        // Lists come back through intent extras as copies, so a habit is matched by its id.
        @Override
        public boolean equals(Object o) {
            return o instanceof xiguan && HABIT_ID != null && HABIT_ID.equals(((xiguan) o).HABIT_ID);
        }

        @Override
        public int hashCode() {
            return HABIT_ID == null ? 0 : HABIT_ID.hashCode();
        }
    }

    public static class yonghu implements Serializable {
        public String USER_ID;
        public String USER_REALNAME;
        public String USER_HEADPHOTO;

        // Same as xiguan: a copied user is matched by its id.
        @Override
        public boolean equals(Object o) {
            return o instanceof yonghu && USER_ID != null && USER_ID.equals(((yonghu) o).USER_ID);
        }

        @Override
        public int hashCode() {
            return USER_ID == null ? 0 : USER_ID.hashCode();
        }
    }
}
