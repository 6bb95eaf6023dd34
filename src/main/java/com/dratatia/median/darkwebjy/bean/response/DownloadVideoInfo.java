package com.dratatia.median.darkwebjy.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * An offline download ("movie/doDownload"). id is set locally to the video id. name, img and canvas
 * ("long" or "short") describe the video. status is "wait", "doing", "completed" or "error"; files are the segment urls.
 */
public class DownloadVideoInfo implements Serializable {

    public String id;
    public String status;
    public String name;
    public String img;
    public String canvas;
    public List<String> files;
}
