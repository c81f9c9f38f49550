/*
 * Lists the classes of one stage through public fields with no accessors. Each class entry carries
 * an isSelected flag, false by default, beside its string fields.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;
import java.util.List;

public class ClassGradeBean implements Serializable{
    public List<ClassesBean> classes;
    public String stage;

    public static class ClassesBean implements Serializable{
        public String CLASS_ID;
        public String STATUS;
        public String NUM;
        public String CLASS_NAME;
        public boolean isSelected;
    }
}
