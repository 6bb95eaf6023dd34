/*
 * Describes a video collection with its work and collect counts as strings and its videos. It is
 * Serializable, so it can be written with Java serialization.
 */
package com.dratatia.median.darkwebjy.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 视频合集. canvas is "long" or "short".
 */
public class HomeVideoGroupBean implements Serializable {

    public String id;
    public String name;
    public String canvas;
    public String work_num;       //作品数
    public String collect_num;    //收藏数
    public List<VideoItemBean> items;

    /**
     * A null or "short" canvas gives false.
     */
    public boolean isLongGroup() {
        return "long".equals(canvas);
    }
}
