/*
 * One audio hit of a search: its numeric id and display name, read-only.
 */
package com.dranolor.toptodaytv.bean;

import java.io.Serializable;

public class SearchAudio implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
