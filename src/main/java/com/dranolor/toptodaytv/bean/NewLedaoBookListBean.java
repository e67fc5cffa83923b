/*
 * A book list's title, introduction and three image URLs. No constructor or setter fills the
 * fields, so they stay null unless set reflectively, as a JSON mapper does.
 */
package com.dranolor.toptodaytv.bean;

import java.io.Serializable;

public class NewLedaoBookListBean implements Serializable {

    private String booklist_image_url;
    private String booklist_image_url_two;
    private String booklist_image_url_three;
    private String booklist_title;
    private String booklist_introduce;

    public String getBooklist_image_url() {
        return booklist_image_url;
    }

    public String getBooklist_image_url_two() {
        return booklist_image_url_two;
    }

    public String getBooklist_image_url_three() {
        return booklist_image_url_three;
    }

    public String getBooklist_title() {
        return booklist_title;
    }

    public String getBooklist_introduce() {
        return booklist_introduce;
    }
}
