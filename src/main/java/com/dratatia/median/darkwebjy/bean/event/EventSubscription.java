package com.dratatia.median.darkwebjy.bean.event;

/**
 * A follow state changed. The no-argument form only says that something changed; the other
 * carries the user id and the server's "status" ("y" or "n", may be null).
 */
public class EventSubscription {

    public String userId;
    public String status;

    public EventSubscription() {
    }

    public EventSubscription(String userId, String status) {
        this.userId = userId;
        this.status = status;
    }
}
