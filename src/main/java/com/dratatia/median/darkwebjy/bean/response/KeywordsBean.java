/*
 * Serializable tag record holding an id and a name, both strings.
 */
package com.dratatia.median.darkwebjy.bean.response;

import java.io.Serializable;

/**
 * 标签bean
 */
public class KeywordsBean implements Serializable {
    public String id;            //标签id
    public String name;          //标签名

}
