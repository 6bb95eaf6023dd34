/*
 * Wraps a map from filter keys to lists of FilterData so that the whole map can travel in a Bundle
 * as one Serializable value. setMap stores the map, and getMap returns that same reference.
 */
package com.dratatia.median.darkwebjy.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * Carries the search filter rows through a Bundle.
 */
public class SerializableMap implements Serializable {

    private Map<String, ArrayList<FilterData>> map;

    public Map<String, ArrayList<FilterData>> getMap() {
        return map;
    }

    public void setMap(Map<String, ArrayList<FilterData>> map) {
        this.map = map;
    }
}
