package com.dratatia.median.darkwebjy.bean.response;

/**
 * 帖子详情. pay_type "money" means the post is bought with coins.
 */
public class PostDetailBean {

    public String id;
    public String pay_type;
    public String has_love;
    public String love;
    public UserBean user;

    public static class UserBean {
        public String id;
    }
}
