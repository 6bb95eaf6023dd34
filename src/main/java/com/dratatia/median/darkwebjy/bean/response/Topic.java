package com.dratatia.median.darkwebjy.bean.response;

/**
 * 话题, shown as "#name".
 */
public class Topic {

    public String name;
}
