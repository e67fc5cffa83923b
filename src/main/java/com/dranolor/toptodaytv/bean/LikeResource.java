package com.dranolor.toptodaytv.bean;

import java.io.Serializable;

/**
 * Answer of resource/likeResource; the server sends it unwrapped.
 */
public class LikeResource implements Serializable {

    private int code;
    private int success;
    private String des;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * Same rule as ResponseWrap.isOk: success 1 and code 200.
     */
    public boolean isOk() {
        return success == 1 && code == 200;
    }
}
