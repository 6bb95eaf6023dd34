/*
 * Income log entry with title, description, points and creation time.
 */
package com.dratatia.median.darkwebjy.bean.response;

public class IncomeLogBean {

    public String id;
    public String title;
    public String desc;
    public String point;
    public String created_at;
}
