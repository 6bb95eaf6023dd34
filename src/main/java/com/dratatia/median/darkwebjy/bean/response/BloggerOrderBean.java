/*
 * Sort option that pairs a display name with one of the three order keys.
 */
package com.dratatia.median.darkwebjy.bean.response;

/**
 * 排序方式model
 */
public class BloggerOrderBean {

    public static final String order_new = "new";
    public static final String order_fans = "fans";
    public static final String order_recommend = "head";

    public String name;
    public String order;
}
