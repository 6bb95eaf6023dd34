package com.dratatia.median.darkwebjy.bean.response;

/**
 * A row of the offline cache list: info is its record. isSelect is the local edit-mode selection.
 */
public class DownloadListBean {

    public String id;
    public int downloadTotal;
    public boolean isSelect;
    public DownloadVideoInfo info;
}
