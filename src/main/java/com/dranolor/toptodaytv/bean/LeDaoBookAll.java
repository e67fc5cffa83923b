/*
 * Wraps a list of NewLedaoBookListBean, and its getter returns the stored list, which is null
 * until set.
 */
package com.dranolor.toptodaytv.bean;

import java.util.List;

public class LeDaoBookAll {

    private List<NewLedaoBookListBean> ledaoBookList;

    public List<NewLedaoBookListBean> getLedaoBookList() {
        return ledaoBookList;
    }

    public void setLedaoBookList(List<NewLedaoBookListBean> ledaoBookList) {
        this.ledaoBookList = ledaoBookList;
    }
}
