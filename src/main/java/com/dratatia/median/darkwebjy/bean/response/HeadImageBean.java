package com.dratatia.median.darkwebjy.bean.response;

/**
 * 系统头像.
 */
public class HeadImageBean {

    /**
     * A selectable avatar: img is shown, value is sent as the new "img". isUpload marks the local
     * "upload your own" entry.
     */
    public static class HeadImagesBean {
        public String img;
        public String value;
        public boolean isUpload = false;
    }
}
