package com.dratatia.median.darkwebjy.bean.response;

import com.dratatia.median.darkwebjy.bean.response.home.AdBean;
import com.dratatia.median.darkwebjy.bean.response.home.HomeTabBean;
import com.dratatia.median.darkwebjy.bean.response.tag.TagBean;

import java.io.Serializable;
import java.util.List;

/**
 * 视频列表项. canvas is "long" or "short". Ad items have isAd set and carry the ad instead of a
 * video. realPage and mHomeTabBean are local state, not server data.
 */
public class VideoItemBean implements Serializable {

    public String id;
    public String video_id;
    public String name;
    public String img;              //封面
    public String duration;
    public String has_favorite;     //y or n
    public String nickname;
    public String canvas;
    public String status;           //视频状态，0 待审核 1 已发布 2 审核失败
    public String watch_limit;      //观看所需的订单数
    public String play_num;
    public String love;
    public String like;
    public String progress;         //观看进度
    public List<TagBean> tags;
    public boolean isAd;
    public AdBean ad;
    public int realPage;
    public HomeTabBean mHomeTabBean;

    public boolean isLong() {
        return "long".equals(canvas);
    }

    public boolean isShort() {
        return "short".equals(canvas);
    }

    /**
     * The tag names as "#a #b"; empty when there are no tags.
     */
    public String getAllTagText() {
        StringBuilder builder = new StringBuilder();
        if (tags != null) {
            for (TagBean tag : tags) {
                if (builder.length() > 0) builder.append(' ');
                builder.append('#').append(tag.name);
            }
        }
        return builder.toString();
    }
}
