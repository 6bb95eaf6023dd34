package com.dratatia.median.darkwebjy.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * An offline download ("movie/doDownload"). id is set locally to the video id. status is "wait",
 * "doing", "completed" or "error"; files are the segment urls.
 */
public class DownloadVideoInfo implements Serializable {

    public String id;
    public String status;
    public List<String> files;
}
