package com.dratatia.median.darkwebjy.bean.response;

/**
 * A home page module entry (HomeIndexBean.modules).
 */
public class HomeModuleBean {
}
