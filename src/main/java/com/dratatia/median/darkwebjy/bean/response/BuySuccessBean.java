/*
 * Purchase result carrying yes/no flags, point amounts as strings, and image and link lists.
 */
package com.dratatia.median.darkwebjy.bean.response;

import java.util.List;

public class BuySuccessBean {

    public String has_buy;
    public String point;
    public String original_point;
    public String can_play;
    public List<String> images;
    public List<String> link;
}
