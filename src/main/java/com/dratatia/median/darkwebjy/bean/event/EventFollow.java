package com.dratatia.median.darkwebjy.bean.event;

/**
 * A follow toggled from the follow list. isFollow is "y" or "n".
 */
public class EventFollow {

    public String userId;
    public String isFollow;

    public EventFollow(String userId, String isFollow) {
        this.userId = userId;
        this.isFollow = isFollow;
    }
}
