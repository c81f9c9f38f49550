/*
 * Carries an album as a three-level tree. The top object holds counts and a list of groups. Each
 * group pairs a PICTIME string with a list of file entries, and each entry carries identifiers, a
 * file type, a time and two address strings. Values come in through the setters or, for PICTIME,
 * the group constructor, and nothing here computes or checks them.
 */
package com.zenvitia.habit.bean;

import java.util.List;

public class ClassAlumData {

    /**
     * Like the other count fields these are raw strings, and no code here ties TOTALNUM to the sum
     * of PHOTONUM and VIDEONUM.
     */
    private String PHOTONUM;
    private String TOTALNUM;
    private String VIDEONUM;

    private List<PHOTOLISTBean> PHOTOLIST;

    public String getPHOTONUM() {
        return PHOTONUM;
    }

    public void setPHOTONUM(String PHOTONUM) {
        this.PHOTONUM = PHOTONUM;
    }

    public String getTOTALNUM() {
        return TOTALNUM;
    }

    public void setTOTALNUM(String TOTALNUM) {
        this.TOTALNUM = TOTALNUM;
    }

    public String getVIDEONUM() {
        return VIDEONUM;
    }

    public void setVIDEONUM(String VIDEONUM) {
        this.VIDEONUM = VIDEONUM;
    }

    public List<PHOTOLISTBean> getPHOTOLIST() {
        return PHOTOLIST;
    }

    public void setPHOTOLIST(List<PHOTOLISTBean> PHOTOLIST) {
        this.PHOTOLIST = PHOTOLIST;
    }

    /**
     * The only declared constructor takes PICTIME, so Java provides no no-argument constructor and
     * every group must be created with a time string. PICLIST starts null until setPICLIST is
     * called.
     */
    public static class PHOTOLISTBean {
        private String PICTIME;

        private List<PICLISTBean> PICLIST;

        public PHOTOLISTBean(String PICTIME) {
            this.PICTIME = PICTIME;
        }

        public String getPICTIME() {
            return PICTIME;
        }

        public void setPICTIME(String PICTIME) {
            this.PICTIME = PICTIME;
        }

        public List<PICLISTBean> getPICLIST() {
            return PICLIST;
        }

        public void setPICLIST(List<PICLISTBean> PICLIST) {
            this.PICLIST = PICLIST;
        }

        /**
         * URL and mp4URL are independent fields, and no link is enforced between them or to
         * HABIT_DEVELOP_FILETYPE, so callers decide which address applies.
         */
        public static class PICLISTBean {
            private String FILEID;
            private String HABIT_DEVELOP_ID;
            private String URL;
            private String HABIT_DEVELOP_FILETYPE;
            private String HABIT_DEVELOP_TIME;
            private String mp4URL;

            public String getFILEID() {
                return FILEID;
            }

            public void setFILEID(String FILEID) {
                this.FILEID = FILEID;
            }

            public String getHABIT_DEVELOP_ID() {
                return HABIT_DEVELOP_ID;
            }

            public void setHABIT_DEVELOP_ID(String HABIT_DEVELOP_ID) {
                this.HABIT_DEVELOP_ID = HABIT_DEVELOP_ID;
            }

            public String getURL() {
                return URL;
            }

            public void setURL(String URL) {
                this.URL = URL;
            }

            public String getHABIT_DEVELOP_FILETYPE() {
                return HABIT_DEVELOP_FILETYPE;
            }

            public void setHABIT_DEVELOP_FILETYPE(String HABIT_DEVELOP_FILETYPE) {
                this.HABIT_DEVELOP_FILETYPE = HABIT_DEVELOP_FILETYPE;
            }

            public String getHABIT_DEVELOP_TIME() {
                return HABIT_DEVELOP_TIME;
            }

            public void setHABIT_DEVELOP_TIME(String HABIT_DEVELOP_TIME) {
                this.HABIT_DEVELOP_TIME = HABIT_DEVELOP_TIME;
            }

            public String getMp4URL() {
                return mp4URL;
            }

            public void setMp4URL(String mp4URL) {
                this.mp4URL = mp4URL;
            }
        }
    }
}
