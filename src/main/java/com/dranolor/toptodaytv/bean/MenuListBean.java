/*
 * Outer type with no fields; the nested RtmplistBean holds only a name, read through getName.
 */
package com.dranolor.toptodaytv.bean;

import java.io.Serializable;

public class MenuListBean implements Serializable {

    public static class RtmplistBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
