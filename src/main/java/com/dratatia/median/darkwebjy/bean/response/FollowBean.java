/*
 * Carries one page of followed users as FollowItem entries.
 */
package com.dratatia.median.darkwebjy.bean.response;

import java.util.List;

/**
 * 关注列表 page ("user/follows").
 */
public class FollowBean {

    public List<FollowItem> follows;
}
