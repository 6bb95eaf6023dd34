package com.dratatia.median.darkwebjy.bean.response;

/**
 * 我的作品 list item.
 */
public class WorksBean {
}
