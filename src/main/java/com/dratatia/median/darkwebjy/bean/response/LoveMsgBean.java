/*
 * Like-message record holding user details (id, nickname, head image, VIP flag, level, sex), the
 * related post and comment ids, an image and a time label. All eleven fields are private strings
 * with matching getters and setters. Values that look numeric or boolean, such as level or is_vip,
 * stay text and must be parsed or compared as strings by callers.
 */
package com.dratatia.median.darkwebjy.bean.response;

public class LoveMsgBean {

    private String id;
    private String user_id;
    private String post_id;
    private String nickname;
    private String comment_id;
    private String img;
    private String head_img;
    /**
     * VIP flag is text, so compare it as a string rather than as a boolean.
     */
    private String is_vip;
    private String level;
    private String sex;
    private String time_label;

    public String getComment_id() {
        return comment_id;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getSex() {
        return sex;
    }

    public String getTime_label() {
        return time_label;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTime_label(String time_label) {
        this.time_label = time_label;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
