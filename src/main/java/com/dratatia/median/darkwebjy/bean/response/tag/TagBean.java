package com.dratatia.median.darkwebjy.bean.response.tag;

import java.io.Serializable;

/**
 * 标签. Filter tags carry a request key and value instead of an id.
 */
public class TagBean implements Serializable {

    /**
     * TagsDialog compares tags by this field alone to tell whether one is picked.
     */
    public String id;
    public String name;
    public String first_letter;
    public String key;
    public String value;
}
