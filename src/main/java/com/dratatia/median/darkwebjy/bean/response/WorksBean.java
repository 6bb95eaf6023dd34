package com.dratatia.median.darkwebjy.bean.response;

/**
 * 我的作品 list item: a video I uploaded, its review status ("0" pending, "1" published, "2"
 * refused) and price in coins.
 */
public class WorksBean {
    public String id;
    public String name;
    public String status;
    public String money;
    public String created_at;
}
