package com.dratatia.median.darkwebjy.bean.event;

import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean;

/**
 * Play progress of a video in the play list. current and total are player positions.
 */
public class EventVideoPlayProgress {

    public int playId;
    public int videoId;
    public int current;
    public int total;
    public VideoDetailBean videoDetailBean;

    public EventVideoPlayProgress(int playId, int videoId, int current, int total, VideoDetailBean videoDetailBean) {
        this.playId = playId;
        this.videoId = videoId;
        this.current = current;
        this.total = total;
        this.videoDetailBean = videoDetailBean;
    }
}
