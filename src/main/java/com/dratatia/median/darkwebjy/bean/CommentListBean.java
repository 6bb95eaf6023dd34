package com.dratatia.median.darkwebjy.bean;

/**
 * 帖子评论。has_love is "y" or "n"; love is the like count as a string.
 */
public class CommentListBean {

    public String id;
    public String nickname;
    public String has_love;
    public String love;
}
