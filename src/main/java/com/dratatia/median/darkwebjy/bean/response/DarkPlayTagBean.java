package com.dratatia.median.darkwebjy.bean.response;

/**
 * A top tag of the dark-play page: its name.
 */
public class DarkPlayTagBean {
    public String name;
}
