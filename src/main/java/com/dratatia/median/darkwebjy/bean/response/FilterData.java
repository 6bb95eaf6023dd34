package com.dratatia.median.darkwebjy.bean.response;

import java.io.Serializable;

/**
 * One option of a search filter row: code is the request key, value its value. isSelected is
 * local state.
 */
public class FilterData implements Serializable {

    public String code;
    public String name;
    public String value;
    public boolean isSelected = false;

    public FilterData(String code, String name, String value) {
        this.code = code;
        this.name = name;
        this.value = value;
    }
}
