/*
 * Stand-in for GSYVideoPlayer's callback interface (not served by any registry here): the two
 * events the app listens for.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface StandardVideoAllCallBack {

    void onPrepared(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
