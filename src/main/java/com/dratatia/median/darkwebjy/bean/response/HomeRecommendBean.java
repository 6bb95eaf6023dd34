/*
 * Home recommendation response with a code, a list of ad banners and a list of content blocks.
 */
package com.dratatia.median.darkwebjy.bean.response;

import com.dratatia.median.darkwebjy.bean.response.home.AdBean;

import java.util.List;

/**
 * 首页推荐bean
 */
public class HomeRecommendBean {
    public String code;
    public List<AdBean> banners;
    public List<HomeBlockBean> blocks;

}
