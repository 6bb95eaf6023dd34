package com.dratatia.median.darkwebjy.view.video;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * The players' state callbacks with nothing done; a screen overrides the ones it handles (Java,
 * so that Kotlin overrides may take the arguments as nullable or not).
 */
public class MyVideoAllCallback implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
