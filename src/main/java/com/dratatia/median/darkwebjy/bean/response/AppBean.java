/*
 * Wraps the 应用中心 list in a getter and setter; the list stays null until it is set.
 */
package com.dratatia.median.darkwebjy.bean.response;

import java.util.List;

/**
 * 应用中心 page ("find/appList").
 */
public class AppBean {

    private List<AppItemNew> items;

    public List<AppItemNew> getItems() {
        return items;
    }

    public void setItems(List<AppItemNew> items) {
        this.items = items;
    }
}
