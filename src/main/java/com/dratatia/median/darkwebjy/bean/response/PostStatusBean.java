/*
 * Post review status pair of a code and its display text, with a helper that lists the three
 * statuses.
 */
package com.dratatia.median.darkwebjy.bean.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子审核状态
 */
public class PostStatusBean {
    public String status;
    public String statusTxt;


    /**
     * Builds a new list on each call, ordered 1, 0, 2, using VideoStatusBean rather than this
     * class.
     */
    public static List<VideoStatusBean> getStatusList() {     //视频状态，0 待审核 1 已发布 2 审核失败
        List<VideoStatusBean> list = new ArrayList<>();
        list.add(new VideoStatusBean("1", "已发布"));
        list.add(new VideoStatusBean("0", "待审核"));
        list.add(new VideoStatusBean("2", "审核失败"));

        return list;
    }

    public PostStatusBean() {
    }

    public PostStatusBean(String status, String statusTxt) {
        this.status = status;
        this.statusTxt = statusTxt;
    }
}
