package com.dratatia.median.darkwebjy.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A block of the home or daily-pick list. style 2/3 is a long/short video group, 4/5 a long/short
 * video pick; any other style is shown as unknown (item type -1).
 */
public class HomeBlockBean implements MultiItemEntity {

    public int style;
    public FoundPickBean pickBean;
    public List<VideoItemBean> long_videos;
    public List<VideoItemBean> short_videos;
    public HomeVideoGroupBean long_video_group;
    public HomeVideoGroupBean short_video_group;

    @Override
    public int getItemType() {
        return style >= 2 && style <= 5 ? style : -1;
    }
}
