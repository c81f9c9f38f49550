/*
 * Carries one student's card, class and user fields plus a list of parents, and nests a greenDAO
 * converter that flattens the parent list into one text column and back. convertToDatabaseValue
 * writes each parent as role, comma, picture, semicolon; convertToEntityProperty splits on
 * semicolons, then commas, to rebuild PARENTSBean objects. Both directions depend on the same two
 * separators, so changing one side breaks reading of rows written by the other.
 */
package com.zenvitia.habit.add.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * description: 我的信息其实是子女信息
 */
public class StudentInfo {

    private String CARD_NO;
    private String CLASS_ID;
    private String CLASS_NAME;
    private String USER_HEADPHOTO;
    private String USER_ID;
    private String USER_NICKNAME;
    private String USER_TYPE;
    private List<PARENTSBean> PARENTS;

    /**
     * Stores parents as "role,pic;role,pic;..." in the database.
     */
    public static class PARENTSBeanConverter implements PropertyConverter<List<PARENTSBean>, String> {
        @Override
        public List<PARENTSBean> convertToEntityProperty(String databaseValue) {

            // Null or empty text yields null rather than an empty list.
            if (TextUtils.isEmpty(databaseValue)) {
                return null;
            }

            List<PARENTSBean> parents = new ArrayList<>();
            // String.split drops trailing empty strings, so the final ";" from the writer adds
            // nothing: "dad,p1;mom,p2;" gives two segments, and empty middle segments from ";;"
            // are skipped below.
            String[] parentStrs = databaseValue.split(";");
            for (String parentStr : parentStrs) {
                if (!TextUtils.isEmpty(parentStr)) {
                    String[] parent = parentStr.split(",");
                    // Short segments are padded to two fields: "dad" or "dad," gives {"dad", ""},
                    // and "," splits to an empty array and gives {"", ""}; parts after a second
                    // comma are ignored.
                    if (parent.length < 2) {
                        parent = new String[]{parent.length == 1 ? parent[0] : "", ""};
                    }
                    PARENTSBean parentsBean = new PARENTSBean();
                    parentsBean.setFAMILY_ROLE_NAME(parent[0]);
                    parentsBean.setSURRO_PIC(parent[1]);
                    parents.add(parentsBean);
                }
            }

            return parents;
        }

        @Override
        public String convertToDatabaseValue(List<PARENTSBean> entityProperty) {
            // A null list maps to null, but an empty list produces "", which the reader turns back
            // into null.
            if (entityProperty == null) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            for (PARENTSBean parent : entityProperty) {
                // StringBuilder appends a null role or picture as the text "null", which reads
                // back as that string.
                builder.append(parent.getFAMILY_ROLE_NAME());
                builder.append(",");
                builder.append(parent.getSURRO_PIC());

                builder.append(";");
            }
            return builder.toString();
        }
    }

    /**
     * Keeps the given PARENTS reference, not a copy.
     */
    public StudentInfo(String CARD_NO, String CLASS_ID, String CLASS_NAME, String USER_HEADPHOTO, String USER_ID, String USER_NICKNAME, String USER_TYPE, List<PARENTSBean> PARENTS) {
        this.CARD_NO = CARD_NO;
        this.CLASS_ID = CLASS_ID;
        this.CLASS_NAME = CLASS_NAME;
        this.USER_HEADPHOTO = USER_HEADPHOTO;
        this.USER_ID = USER_ID;
        this.USER_NICKNAME = USER_NICKNAME;
        this.USER_TYPE = USER_TYPE;
        this.PARENTS = PARENTS;
    }

    /**
     * Leaves every field null, including PARENTS.
     */
    public StudentInfo() {
    }


    public String getCARD_NO() {
        return CARD_NO;
    }

    public void setCARD_NO(String CARD_NO) {
        this.CARD_NO = CARD_NO;
    }

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }

    public String getCLASS_NAME() {
        return CLASS_NAME;
    }

    public void setCLASS_NAME(String CLASS_NAME) {
        this.CLASS_NAME = CLASS_NAME;
    }

    public String getUSER_HEADPHOTO() {
        return USER_HEADPHOTO;
    }

    public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
        this.USER_HEADPHOTO = USER_HEADPHOTO;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getUSER_NICKNAME() {
        return USER_NICKNAME;
    }

    public void setUSER_NICKNAME(String USER_NICKNAME) {
        this.USER_NICKNAME = USER_NICKNAME;
    }

    public String getUSER_TYPE() {
        return USER_TYPE;
    }

    public void setUSER_TYPE(String USER_TYPE) {
        this.USER_TYPE = USER_TYPE;
    }

    public List<PARENTSBean> getPARENTS() {
        return PARENTS;
    }

    public void setPARENTS(List<PARENTSBean> PARENTS) {
        this.PARENTS = PARENTS;
    }
}
