/*
 * Search hot word record with its id and the word text.
 */
package com.dratatia.median.darkwebjy.bean.response;

/**
 * 搜索热词bean
 */
public class HotWordBean {
    public String _id;
    public String words;
}
