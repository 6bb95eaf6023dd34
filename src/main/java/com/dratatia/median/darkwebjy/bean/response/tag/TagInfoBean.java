/*
 * Holds the header of a tag's detail page: its image, name and description.
 */
package com.dratatia.median.darkwebjy.bean.response.tag;

/**
 * 标签详情 header.
 */
public class TagInfoBean {

    public String img;
    public String name;
    public String desc;
}
