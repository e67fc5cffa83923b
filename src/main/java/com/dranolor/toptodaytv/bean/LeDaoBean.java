/*
 * Outer type with no fields; its nested DataBean carries the LeDaoItem list under specialList,
 * read-only.
 */
package com.dranolor.toptodaytv.bean;

import java.io.Serializable;
import java.util.List;

public class LeDaoBean implements Serializable {

    public static class DataBean implements Serializable {
        private List<LeDaoItem> specialList;

        public List<LeDaoItem> getSpecialList() {
            return specialList;
        }
    }
}
