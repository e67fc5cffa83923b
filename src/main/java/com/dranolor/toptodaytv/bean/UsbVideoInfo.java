package com.dranolor.toptodaytv.bean;

import java.io.Serializable;

public class UsbVideoInfo implements Serializable {

    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public UsbVideoInfo(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
