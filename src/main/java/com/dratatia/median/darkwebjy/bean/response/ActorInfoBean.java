/*
 * Actor detail model that adds a description and body measurements, all held as strings, to
 * ActorBean.
 */
package com.dratatia.median.darkwebjy.bean.response;

/**
 * 演员详情
 */
public class ActorInfoBean extends ActorBean {

    public String description;     //演员简介
    public String bust;            //x胸围
    public String bwt;             //x围
    public String height;          //身高

}
