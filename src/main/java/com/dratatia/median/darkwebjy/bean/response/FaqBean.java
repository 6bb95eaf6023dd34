/*
 * FAQ response pairing a header image with a list of question items.
 */
package com.dratatia.median.darkwebjy.bean.response;

import java.util.List;

public class FaqBean {

    public String system_head_img;
    public List<FaqItem> faq_items;

    /**
     * Static nested, so items can be created without an enclosing FaqBean.
     */
    public static class FaqItem {
        public String id;
        public String title;
        public String content;
        public String created_at;
    }
}
