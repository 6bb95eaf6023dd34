package com.dratatia.median.darkwebjy.bean.event;

/**
 * Posted with the id of the video the movie detail screen now shows.
 */
public class EventMoviBottom {

    public String id;

    public EventMoviBottom(String id) {
        this.id = id;
    }
}
