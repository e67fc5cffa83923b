/*
 * A video's name and path, fixed at construction; Serializable, so it can go into an Intent or
 * Bundle.
 */
package com.dranolor.toptodaytv.bean;

import java.io.Serializable;

public class UsbVideoInfo implements Serializable {

    private String name;
    private String path;

    public UsbVideoInfo(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
