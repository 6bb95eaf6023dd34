package com.dratatia.median.darkwebjy.bean.response;

/**
 * 帖子列表项. has_love is "y" or "n", love the like count. realPage is the local page number.
 */
public class PostListBean {

    public String id;
    public String has_love;
    public String love;
    public UserBean user;
    public int realPage;

    /**
     * The author. is_follow is "y" or "n".
     */
    public static class UserBean {
        public String id;
        public String is_follow;
    }
}
