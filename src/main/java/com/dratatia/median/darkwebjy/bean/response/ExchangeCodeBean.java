/*
 * Redemption code result with status, counts, days and expiry, all as strings.
 */
package com.dratatia.median.darkwebjy.bean.response;

public class ExchangeCodeBean {

    public String code;
    public String status;
    public String num;
    public String point_num;
    public String day_num;
    public String expired_at;
}
