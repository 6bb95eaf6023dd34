package com.dratatia.median.darkwebjy.bean.response;

import com.dratatia.median.darkwebjy.bean.response.home.AdBean;
import com.dratatia.median.darkwebjy.bean.response.tag.TagBean;

import java.io.Serializable;
import java.util.List;

/**
 * 视频详情. Flags are "y"/"n" strings and counts are strings. love is the favourite count,
 * like the thumbs-up count. play_error_type is "none" when the full video may be played.
 */
public class VideoDetailBean implements Serializable {

    public String id;
    public String name;
    public String img;
    public String canvas;
    public String duration;
    public String click;
    public String desc;
    public String favorite;
    public String has_favorite;
    public String has_love;
    public String is_hate;
    public String is_follow;
    public String love;
    public String like;
    public String money;
    public String preview_link;
    public String play_error;
    public String play_error_type;
    public AdBean ad;
    public List<TagBean> tags;
    public List<PlayLinksBean> play_links;
    public List<VideoDetailBean> relation_video;
    public VideoUserBean video_user;
    /**
     * Local play position, not server data.
     */
    public int curPlayDuration;

    public boolean getHasFollow() {
        return "y".equals(is_follow);
    }

    public boolean getHasHate() {
        return "y".equals(is_hate);
    }

    /**
     * True when love is a whole number, so loveNum can be used.
     */
    public boolean loveIsNum() {
        return love != null && love.matches("\\d+");
    }

    public int getLoveNum() {
        return Integer.parseInt(love);
    }

    public int getLikeNum() {
        return Integer.parseInt(like);
    }

    public static class PlayLinksBean implements Serializable {
        public String id;
        public String name;
        public String m3u8_url;
        public String preview_m3u8_url;
    }

    public static class VideoUserBean implements Serializable {
        public String id;
        public String img;
        public String nickname;
        public String is_follow;
    }
}
