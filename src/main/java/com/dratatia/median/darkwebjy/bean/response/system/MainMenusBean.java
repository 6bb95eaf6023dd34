package com.dratatia.median.darkwebjy.bean.response.system;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * A menu tab from the system config. filter is a JSON object string. isAll marks the local "全部"
 * tab and is not server data. Serializable because it is passed as "tab_bean".
 */
public class MainMenusBean implements Serializable {

    public String id;
    public String name;
    public String filter;
    public boolean isAll = false;

    /**
     * A value of the filter object, e.g. a found tab's "type" ("pick", "app", "group" or "web"),
     * "link" (the page of a web tab) and "is_default" ("y" for the tab shown first).
     */
    private String filterValue(String key) {
        return filter == null || filter.isEmpty() ? null : JSON.parseObject(filter).getString(key);
    }

    public boolean isDayPicks() {
        return "pick".equals(filterValue("type"));
    }

    public boolean isAppsCenter() {
        return "app".equals(filterValue("type"));
    }

    public boolean isPickCollection() {
        return "group".equals(filterValue("type"));
    }

    public boolean isWEB() {
        return "web".equals(filterValue("type"));
    }

    public String getLink() {
        return filterValue("link");
    }

    /**
     * A home tab of type "follow" shows the followed creators and their videos.
     */
    public boolean isFollow() {
        return "follow".equals(filterValue("type"));
    }

    /**
     * A home tab of type "found" shows the found page (daily picks, apps, web tabs).
     */
    public boolean isFound() {
        return "found".equals(filterValue("type"));
    }

    /**
     * A home tab of type "show" shows the short-video tabs (short_tabs).
     */
    public boolean isShow() {
        return "show".equals(filterValue("type"));
    }

    public boolean isDefaultTab() {
        return "y".equals(filterValue("is_default"));
    }
}
