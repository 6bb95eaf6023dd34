package com.dratatia.median.darkwebjy.bean.response;

/**
 * 帖子分类详情.
 */
public class PostCategoryDetailBean {

    public CatInfoBean cat_info;

    /** The board's order tabs; each filter holds the board's cat_ids and its order. */
    public java.util.List<PostHomeResponse.OrdersBean> orders;

    /**
     * The category header plus the list position it filters on and its post count.
     */
    public static class CatInfoBean extends CateInfoBean {
        public String position;
        public String post_count;
        public String is_follow;
    }
}
