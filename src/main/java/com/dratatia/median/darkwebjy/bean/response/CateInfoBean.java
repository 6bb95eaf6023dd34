/*
 * Category record holding an id, a name and a description as plain strings.
 */
package com.dratatia.median.darkwebjy.bean.response;

public class CateInfoBean {

    public String id;
    public String name;
    public String desc;
}
