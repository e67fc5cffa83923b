package com.dranolor.toptodaytv.utils;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/**
 * Empty player callbacks; the screens override the ones they need.
 */
public class StandardCallBack implements StandardVideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
