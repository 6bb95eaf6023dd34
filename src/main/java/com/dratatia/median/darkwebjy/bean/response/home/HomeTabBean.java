package com.dratatia.median.darkwebjy.bean.response.home;

import com.dratatia.median.darkwebjy.bean.response.VideoItemBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A home module. type 2 and 3 are the deep and dark sections. items and nextPage hold the
 * module's locally loaded page.
 */
public class HomeTabBean implements Serializable {

    public String id;
    public String name;
    public int type;
    public ArrayList<VideoItemBean> items;
    public int nextPage = 1;
}
