/*
 * Holds only a nested Types entry that names one post type.
 */
package com.dratatia.median.darkwebjy.bean.response;

/**
 * 帖子首页.
 */
public class PostIndexBean {

    public static class Types {
        public String name;
    }
}
