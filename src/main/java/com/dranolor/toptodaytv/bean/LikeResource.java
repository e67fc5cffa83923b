package com.dranolor.toptodaytv.bean;

import java.io.Serializable;

/**
 * Answer of resource/likeResource; the server sends it unwrapped.
 */
public class LikeResource implements Serializable {

    private int code;
    private int success;

    /**
     * Same rule as ResponseWrap.isOk: success 1 and code 200.
     */
    public boolean isOk() {
        return success == 1 && code == 200;
    }
}
