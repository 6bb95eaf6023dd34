package com.dratatia.median.darkwebjy.bean.event;

import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean;

/**
 * Play progress of a video in the play list, as the player reports it: the progress and the
 * secondary progress, then the position and the duration.
 */
public class EventVideoPlayProgress {

    public int progress;
    public int secProgress;
    public int current;
    public int total;
    public VideoDetailBean videoDetailBean;

    public EventVideoPlayProgress(int progress, int secProgress, int current, int total, VideoDetailBean videoDetailBean) {
        this.progress = progress;
        this.secProgress = secProgress;
        this.current = current;
        this.total = total;
        this.videoDetailBean = videoDetailBean;
    }
}
