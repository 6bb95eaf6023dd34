package com.dratatia.median.darkwebjy.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 帖子列表项. has_love is "y" or "n", love the like count. realPage is the local page number.
 * images are the picture addresses, the first of them the card's picture.
 */
public class PostListBean implements Serializable {

    public String id;
    public String title;
    public String content;
    public List<String> images;
    public String has_love;
    public String love;
    public UserBean user;
    public String created_at;
    public int realPage;

    /**
     * The author. is_follow is "y" or "n".
     */
    public static class UserBean implements Serializable {
        public String id;
        public String nickname;
        public String img;
        public String is_follow;
    }
}
