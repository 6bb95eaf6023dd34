/*
 * Post creation response with a tips string and a tag list, both private and null until set.
 */
package com.dratatia.median.darkwebjy.bean.response;

import com.dratatia.median.darkwebjy.bean.response.tag.TagBean;

import java.util.List;

public class PostAddBean {

    private String tips;
    private List<TagBean> tags;

    public List<TagBean> getTags() {
        return tags;
    }

    public String getTips() {
        return tips;
    }

    public void setTags(List<TagBean> tags) {
        this.tags = tags;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
