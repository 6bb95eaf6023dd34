package com.dratatia.median.darkwebjy.bean;

/**
 * Video server response. Only the "data" object is read.
 */
public class UploadVideoResponse {

    public DataBean data;

    public static class DataBean {
        public String file_duration;
        public String file_m3u8;
        public String file_preview_m3u8;
        public String file_quality;
    }
}
