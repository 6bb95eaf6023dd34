package com.dratatia.median.darkwebjy.bean.response;

import java.util.List;

/**
 * A review status choice: status "0" 待审核, "1" 已发布, "2" 审核失败.
 */
public class VideoStatusBean {

    public String status;
    public String statusTxt;

    public VideoStatusBean(String status, String statusTxt) {
        this.status = status;
        this.statusTxt = statusTxt;
    }

    /**
     * The same fresh list PostStatusBean builds.
     */
    public static List<VideoStatusBean> getStatusList() {
        return PostStatusBean.getStatusList();
    }
}
