package com.dratatia.median.darkwebjy.bean.response;

/**
 * A home page module entry (HomeTabBean1.modules).
 */
public class HomeModuleBean {
}
