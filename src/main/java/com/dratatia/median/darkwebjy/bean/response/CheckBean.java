package com.dratatia.median.darkwebjy.bean.response;

/**
 * Favourite state of a video or group ("video/checkState").
 */
public class CheckBean {

    public String has_love;

    public boolean hasLove() {
        return "y".equals(has_love);
    }
}
