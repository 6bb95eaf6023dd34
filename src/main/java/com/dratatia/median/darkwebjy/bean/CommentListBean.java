package com.dratatia.median.darkwebjy.bean;

import java.util.List;

/**
 * 帖子评论。has_love is "y" or "n"; love is the like count as a string; replies are the
 * comment's replies, oldest first.
 */
public class CommentListBean {
    public String id;
    public String nickname;
    public String img;
    public String content;
    public String created_at;
    public String has_love;
    public String love;
    public List<CommentListBean> replies;
}
