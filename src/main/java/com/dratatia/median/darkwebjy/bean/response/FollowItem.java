package com.dratatia.median.darkwebjy.bean.response;

/**
 * A followed user or fan. is_followed is "y" or "n".
 */
public class FollowItem {

    public String id;
    public String img;
    public String nickname;
    public String is_followed;
}
