// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves in the API the
// app uses: the player's state callbacks that the app overrides (Java, as the library's, so that
// Kotlin overrides may take the arguments as nullable or not).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    /** The stream at url is ready to play. */
    void onPrepared(String url, Object... objects);

    /** The stream at url could not be played. */
    void onPlayError(String url, Object... objects);
}
