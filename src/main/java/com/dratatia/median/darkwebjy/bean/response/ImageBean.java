/*
 * Base media record; width and height are strings, not numbers.
 */
package com.dratatia.median.darkwebjy.bean.response;

/**
 * 视频，图片 等多媒体基类
 */
public class ImageBean {
    public String url;
    public String width;
    public String height;

}
