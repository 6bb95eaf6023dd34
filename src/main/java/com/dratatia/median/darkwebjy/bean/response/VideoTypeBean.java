package com.dratatia.median.darkwebjy.bean.response;

/**
 * A video type filter: key is sent as "video_type" ("" for all), name is shown.
 */
public class VideoTypeBean {

    public String key;
    public String name;

    public VideoTypeBean(String key, String name) {
        this.key = key;
        this.name = name;
    }
}
