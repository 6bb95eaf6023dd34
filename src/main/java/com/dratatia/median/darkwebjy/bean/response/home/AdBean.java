package com.dratatia.median.darkwebjy.bean.response.home;

import java.io.Serializable;

/**
 * 广告. content is the image url, link the click target.
 */
public class AdBean implements Serializable {

    public String id;
    public String content;
    public String link;
}
