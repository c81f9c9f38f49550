/*
 * Holds a picture address with integer width and height as public fields.
 */
package com.zenvitia.habit.bean;

public class PhotoInfo  {
    public String url;
    public int w;
    public int h;
}
