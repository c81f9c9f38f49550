package com.zenvitia.habit.bean;

/**
 * Posted by ClassAlbmPicAdapter with the url of the tapped album item.
 */
public class EventClassAlbmBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
