package com.dratatia.median.darkwebjy.bean.response;

/**
 * A top tag of the dark-play page. Only passed around as a selection.
 */
public class DarkPlayTagBean {
}
