/*
 * Link entry with an id, a VIP flag, a name and a link, plus a list of LinkData entries that each
 * carry their own code, name and link. Every field is private and is read and written through
 * getters and setters.
 */
package com.dratatia.median.darkwebjy.bean.response;

import java.io.Serializable;
import java.util.List;

public class LinkBean implements Serializable,Cloneable{

    private String id;
    private String is_vip;
    private String name;
    private String link;

    /**
     * Stays null until setLinks is called, so callers must check before iterating.
     */
    private List<LinkData> links;

    public String getId() {
        return id;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getLink() {
        return link;
    }

    public List<LinkData> getLinks() {
        return links;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinks(List<LinkData> links) {
        this.links = links;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Inner, not static, so each LinkData is tied to an enclosing LinkBean and must be created
     * through one.
     */
    public class LinkData implements Serializable,Cloneable{
        private String code;
        private String name;
        private String link;

        public String getCode() {
            return code;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
