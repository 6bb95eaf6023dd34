/*
 * Home page model holding lists of modules, short and long videos, and short and long video
 * groups.
 */
package com.dratatia.median.darkwebjy.bean.response;

import java.util.List;

/**
 * 首页 model
 */

public class HomeIndexBean {
    public List<HomeModuleBean> modules;
    public List<HomeVideoGroupBean> short_video_group;
    public List<VideoItemBean> short_video;
    public List<VideoItemBean> long_video;
    public List<HomeVideoGroupBean> long_video_group;


}
