package com.dratatia.median.darkwebjy.bean.event;

/**
 * Changes the order or the video type of the search lists. A null field means "unchanged".
 */
public class EventUpdate {

    public String orderBy;
    public String videoType;

    public EventUpdate(String orderBy, String videoType) {
        this.orderBy = orderBy;
        this.videoType = videoType;
    }
}
