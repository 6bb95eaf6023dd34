/*
 * Holds the share-promotion data: the link, the share code, the site address and the job
 * description text.
 */
package com.dratatia.median.darkwebjy.bean.response;

/**
 * 分享推广信息 ("user/shareInfo").
 */
public class ShareInfoBean {

    public String share_link;
    public String share_code;
    public String site_url;
    public String share_job_desc;
}
