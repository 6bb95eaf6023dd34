package com.dratatia.median.darkwebjy.bean.event;

import com.dratatia.median.darkwebjy.bean.response.DownloadVideoInfo;

/**
 * Progress or state change of an offline download.
 */
public class EventDownload {

    public DownloadVideoInfo downloadVideoInfo;

    public EventDownload(DownloadVideoInfo downloadVideoInfo) {
        this.downloadVideoInfo = downloadVideoInfo;
    }
}
