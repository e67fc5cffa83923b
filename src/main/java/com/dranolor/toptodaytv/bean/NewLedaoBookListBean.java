package com.dranolor.toptodaytv.bean;

import java.io.Serializable;

public class NewLedaoBookListBean implements Serializable {

    private int id;
    private String booklist_image_url;
    private String booklist_image_url_two;
    private String booklist_image_url_three;
    private String booklist_title;
    private String booklist_introduce;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBooklist_image_url() {
        return booklist_image_url;
    }

    public void setBooklist_image_url(String booklist_image_url) {
        this.booklist_image_url = booklist_image_url;
    }

    public String getBooklist_image_url_two() {
        return booklist_image_url_two;
    }

    public void setBooklist_image_url_two(String booklist_image_url_two) {
        this.booklist_image_url_two = booklist_image_url_two;
    }

    public String getBooklist_image_url_three() {
        return booklist_image_url_three;
    }

    public void setBooklist_image_url_three(String booklist_image_url_three) {
        this.booklist_image_url_three = booklist_image_url_three;
    }

    public String getBooklist_title() {
        return booklist_title;
    }

    public void setBooklist_title(String booklist_title) {
        this.booklist_title = booklist_title;
    }

    public String getBooklist_introduce() {
        return booklist_introduce;
    }

    public void setBooklist_introduce(String booklist_introduce) {
        this.booklist_introduce = booklist_introduce;
    }
}
