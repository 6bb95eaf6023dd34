package com.dratatia.median.darkwebjy.bean.response;

import com.dratatia.median.darkwebjy.bean.response.home.AdBean;

import java.util.List;

/**
 * 社区首页 ("post/home"): banner, a block of categories and the order tabs.
 */
public class PostHomeResponse {

    public String block_id;
    public String block_name;
    public List<AdBean> banner;
    public List<CategoriesBean> categories;
    public List<OrdersBean> orders;

    public static class CategoriesBean {
        public String id;
        public String name;
        public String post_count;
    }

    /**
     * An order tab. filter is a JSON object string of request parameters.
     */
    public static class OrdersBean {
        public String name;
        public String filter;
    }

    /**
     * OrdersBean.filter parsed with Gson.
     */
    public static class FilterBean {
        public String order;
    }
}
