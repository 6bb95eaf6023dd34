/*
 * Filter library holding four lists of FilterData, each with a getter and setter, plus an inner
 * LibraryBeanData class that describes one option by name, value and code, with a selection flag.
 */
package com.dratatia.median.darkwebjy.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LibraryBean implements Serializable,Cloneable {
    /**
     * Each list starts empty, so a getter returns a non-null list unless a setter has stored null.
     */
    public List<FilterData> one = new ArrayList<>();
    public List<FilterData> two = new ArrayList<>();
    public List<FilterData> three = new ArrayList<>();
    public List<FilterData> four = new ArrayList<>();

    public List<FilterData> getFour() {
        return four;
    }

    public List<FilterData> getOne() {
        return one;
    }

    public List<FilterData> getThree() {
        return three;
    }

    public List<FilterData> getTwo() {
        return two;
    }

    public void setFour(List<FilterData> four) {
        this.four = four;
    }

    public void setOne(List<FilterData> one) {
        this.one = one;
    }

    public void setThree(List<FilterData> three) {
        this.three = three;
    }

    public void setTwo(List<FilterData> two) {
        this.two = two;
    }

    /**
     * Inner, not static, so each LibraryBeanData must be created through an enclosing LibraryBean
     * instance and keeps a reference to it; serializing an option therefore also writes that outer
     * bean.
     */
    public class LibraryBeanData implements Serializable{

        public String code;
        public String name;
        public String value;
        public boolean isSelected = false;
        /**
         * Starts at 0; neither constructor sets it.
         */
        public Integer watch_limit = 0;

        public LibraryBeanData(String name, String value, String code) {
            this.name = name;
            this.value = value;
            this.code = code;
        }

        /**
         * Same as the three-argument constructor, but lets the caller mark the option as selected
         * up front.
         */
        public LibraryBeanData(String name, String value, String code, boolean isSelected) {
            this.name = name;
            this.value = value;
            this.code = code;
            this.isSelected = isSelected;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
