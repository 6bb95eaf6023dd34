package com.dratatia.median.darkwebjy.bean.request;

/**
 * Body of "system/info": the system group, the app type ("main") and the client's usage id.
 */
public class RequestSystemInfoBody {

    public String group;
    public String type;
    public String used;

    public RequestSystemInfoBody(String group, String type, String used) {
        this.group = group;
        this.type = type;
        this.used = used;
    }
}
