package com.dratatia.median.darkwebjy.bean.event;

/**
 * The play line now in use: its name and stream url. Either may be null.
 */
public class EventLine {

    public String name;
    public String url;

    public EventLine(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
