package com.dratatia.median.darkwebjy.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 话题列表帖子bean
 */
public class TopicPostListBean implements Serializable {
    /**
     * A local UI flag that starts false. It is kept apart from is_love, the server's string.
     */
    public boolean clicked = false;        //是否点击过小心心
    /**
     * The ids and counts are ints, unlike most beans here, so a non-numeric value cannot be held.
     */
    public int id;                    //帖子id
    public int user_id;             //用户id
    public String is_follow;       //是否关注
    public String is_love;         //是否点击过小心心
    public String avatar;           //用户头像
    public String nickname;       //名称
    public String created_at;       //发帖时间
    public int love;                  //帖子点赞数
    public int click;                 //帖子点击数
    public int comment;              //评论数
    public String content;          //文字
    public List<String> images;             //帖子内容包含的图片

}
