/*
 * Payment response; need_jump holds the text true or false, not a boolean.
 */
package com.dratatia.median.darkwebjy.bean.response;

public class PayBean {

    public String type;
    public String need_jump; //true or false
    public String msg;
    public String order_sn;
    public String url;
}
