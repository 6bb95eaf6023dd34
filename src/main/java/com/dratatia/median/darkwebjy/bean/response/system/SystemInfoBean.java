/*
 * Holds the system configuration that the launcher stores in MyApp. It covers the update fields
 * (version, description, download link and the two update flags), site and service links, welcome
 * texts and tips, two notices, several ad lists and the menu tab lists that each section builds
 * its tabs from.
 */
package com.dratatia.median.darkwebjy.bean.response.system;

import com.dratatia.median.darkwebjy.bean.response.home.AdBean;

import java.io.Serializable;
import java.util.List;

/**
 * 系统配置 ("system/info"): app update data plus the site-wide settings the screens read.
 */
public class SystemInfoBean implements Serializable {

    public String version;
    public String version_description;
    public String download_url;
    public String site_url;
    public boolean isMustUpdate;
    public boolean isCanUpdate;

    public String upload_image_url;   //图片上传地址，key= 之后为上传 key
    public String service_link;
    public String welcome_msg;
    public String money_welcome_msg;
    public String deep_tips;
    public String dark_tips;
    /**
     * notice and post_notice share the one-field NoticeBean type.
     */
    public NoticeBean notice;
    public NoticeBean post_notice;
    public List<AdBean> layer_ad;
    public List<AdBean> my_index_banner;
    public List<AdBean> find_banner;
    public List<AdBean> short_banner;   //短视频页的广告
    public List<MainMenusBean> short_tabs;
    public List<MainMenusBean> find_tabs;
    public List<MainMenusBean> main_menus;   //首页（表网）顶部菜单
    public List<MainMenusBean> deep_menus;   //深网顶部菜单
    public List<MainMenusBean> dark_menus;   //暗网顶部菜单
    public List<MainMenusBean> post_tabs;
    public List<MainMenusBean> dark_tabs;

    /**
     * It is Serializable, so the enclosing bean can still be serialized with its notices.
     */
    public static class NoticeBean implements Serializable {
        public String content;
    }
}
