/*
 * Classification response that combines PostHomeResponse categories with tag beans in two lists,
 * each reached through a getter and setter. Both lists stay null until a setter is called.
 */
package com.dratatia.median.darkwebjy.bean.response;

import com.dratatia.median.darkwebjy.bean.response.PostHomeResponse.CategoriesBean;
import com.dratatia.median.darkwebjy.bean.response.tag.TagBean;

import java.util.List;

public class ClassifyBean {

    private List<CategoriesBean> categories;
    private List<TagBean> tags;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public List<TagBean> getTags() {
        return tags;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }

    public void setTags(List<TagBean> tags) {
        this.tags = tags;
    }


}
