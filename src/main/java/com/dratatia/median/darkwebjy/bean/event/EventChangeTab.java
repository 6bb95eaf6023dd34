package com.dratatia.median.darkwebjy.bean.event;

import java.io.Serializable;

/**
 * Switches the main screen to a page (tabIndex) and, on the home page, to the menu whose id is
 * tabId. Serializable because it also travels as the "home_tab" intent extra.
 */
public class EventChangeTab implements Serializable {

    public int tabIndex;
    public String tabId;

    public EventChangeTab(int tabIndex, String tabId) {
        this.tabIndex = tabIndex;
        this.tabId = tabId;
    }
}
