package com.dratatia.median.darkwebjy.bean.response.system;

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
}
