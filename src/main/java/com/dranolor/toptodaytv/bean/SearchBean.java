/*
 * Groups search results into six public ArticleItemBean lists, one per kind named in the field
 * comments. Any list may be null, in which case toString prints null for it.
 */
package com.dranolor.toptodaytv.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchBean implements Serializable {

    public ArrayList<ArticleItemBean> ebook;// 电子书
    public ArrayList<ArticleItemBean> audio;// 音频
    public ArrayList<ArticleItemBean> article;// 文章
    public ArrayList<ArticleItemBean> subscribe;// 订阅
    public ArrayList<ArticleItemBean> series;// 系列
    public ArrayList<ArticleItemBean> author;// 作者

    @Override
    public String toString() {
        return "SearchBean{" +
                "ebook=" + ebook +
                ", audio=" + audio +
                ", article=" + article +
                ", subscribe=" + subscribe +
                ", series=" + series +
                ", author=" + author +
                '}';
    }
}
