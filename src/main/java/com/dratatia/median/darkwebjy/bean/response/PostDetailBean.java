package com.dratatia.median.darkwebjy.bean.response;

import java.util.List;

/**
 * 帖子详情. pay_type "money" means the post is bought with coins, "vip" that VIP members see it
 * whole; has_buy is "y" once the whole post may be seen (images beyond the first, the video).
 */
public class PostDetailBean {

    public String id;
    public String title;
    public String content;
    public List<String> images;
    public String video_url;
    public String pay_type;
    public String money;
    public String has_buy;
    public String has_love;
    public String love;
    public String comment;
    public String created_at;
    public UserBean user;

    public static class UserBean {
        public String id;
        public String nickname;
        public String img;
        public String is_follow;
    }
}
