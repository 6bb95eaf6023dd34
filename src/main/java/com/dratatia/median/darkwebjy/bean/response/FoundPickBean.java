/*
 * Discover-page pick for one date, holding short and long video lists plus one video group.
 */
package com.dratatia.median.darkwebjy.bean.response;

import java.util.List;

/**
 * 发现页  今日长片或小视频 数据
 */
public class FoundPickBean {
    public String id;
    public String desc;
    public String date;
    public List<VideoItemBean> short_video;
    public List<VideoItemBean> long_video;
    public HomeVideoGroupBean video_group;

}
