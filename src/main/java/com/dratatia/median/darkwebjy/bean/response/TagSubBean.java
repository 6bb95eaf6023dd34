package com.dratatia.median.darkwebjy.bean.response;

import java.io.Serializable;

/**
 * A tag that can be attached to an upload.
 */
public class TagSubBean implements Serializable {

    public String id;
    public String name;
}
