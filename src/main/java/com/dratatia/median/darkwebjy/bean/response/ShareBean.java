package com.dratatia.median.darkwebjy.bean.response;

/**
 * 推广记录: a user who registered through the share link.
 */
public class ShareBean {

    public String img;
    public String nickname;
    public String register_at;
}
