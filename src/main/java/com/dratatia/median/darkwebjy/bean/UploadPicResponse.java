package com.dratatia.median.darkwebjy.bean;

/**
 * Image server response. Only the "data" object is read.
 */
public class UploadPicResponse {

    public DataBean data;

    public static class DataBean {
        /**
         * URL of the uploaded file.
         */
        public String file;
    }
}
