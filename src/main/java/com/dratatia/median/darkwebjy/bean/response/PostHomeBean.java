/*
 * Serializable user home profile: identity, signature, avatar, counts of fans, follows, posts and
 * movies, and flags for sex, uploader, VIP and follow status. Every field is public and also has a
 * matching getter and setter, so direct access and accessor calls read and write the same value.
 * Every value, counts included, is a string.
 */
package com.dratatia.median.darkwebjy.bean.response;

import java.io.Serializable;

public class PostHomeBean implements Serializable {

    public String user_id;
    public String username;
    public String nickname;
    public String sign;
    public String img;
    /**
     * Counts are strings; Integer.parseInt throws on null or empty text, so check before doing
     * arithmetic.
     */
    public String fans;
    public String follow;
    public String post_count;
    public String sex;
    public String is_up;
    public String is_vip;
    public String movie_count;
    /**
     * Follow state is text; unlike CreatorBean, this class has no boolean helper for it.
     */
    public String is_follow;


    public String getFans() {
        return fans;
    }

    public String getFollow() {
        return follow;
    }

    public String getImg() {
        return img;
    }

    /**
     * Returns the raw string, so "y" and null both pass through unchanged.
     */
    public String getIs_follow() {
        return is_follow;
    }

    public String getIs_up() {
        return is_up;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getMovie_count() {
        return movie_count;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPost_count() {
        return post_count;
    }

    public String getSex() {
        return sex;
    }

    public String getSign() {
        return sign;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_up(String is_up) {
        this.is_up = is_up;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public void setMovie_count(String movie_count) {
        this.movie_count = movie_count;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPost_count(String post_count) {
        this.post_count = post_count;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
