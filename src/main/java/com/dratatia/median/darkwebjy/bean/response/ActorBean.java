package com.dratatia.median.darkwebjy.bean.response;

/**
 * 演员. Base of ActorInfoBean.
 */
public class ActorBean {
}
