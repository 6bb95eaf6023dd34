/*
 * Serializable app download entry with separate iOS and Android links exposed through getters,
 * plus a download id that is the only field with a setter.
 */
package com.dratatia.median.darkwebjy.bean.response;

import java.io.Serializable;

public class AppItemNew implements Serializable {
    public String id;
    public String name;  //软件名
    public String image;   //图标
    public String download; //下载连接
    public String ios_url; //ios 连接
    public String android_url; //android 连接
    public String description; //下载介绍
    /**
     * Starts at 0 until setDownloadId stores a value.
     */
    public long downloadId = 0;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDownload() {
        return download;
    }

    public String getDescription() {
        return description;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }
}
