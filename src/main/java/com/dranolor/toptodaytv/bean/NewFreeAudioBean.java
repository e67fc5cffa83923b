/*
 * Carries one audio resource as eleven private fields, each with a getter and setter and no other
 * logic. It implements Serializable with default field-by-field serialization, so every field here
 * is written when the bean is serialized. NewFreeAudioListBean holds a list of these. Numeric
 * fields start at 0 and String fields at null until set.
 */
package com.dranolor.toptodaytv.bean;

import java.io.Serializable;

public class NewFreeAudioBean implements Serializable {

    private int free_time;
    private int resource_id;
    private String resource_type;
    private String resource_name;
    private String image_url;
    private String resource_content;
    private String resource_enclosure;
    /**
     * add_time is a long, unlike the int fields around it, so it can hold values above
     * Integer.MAX_VALUE (2147483647) that an int cannot.
     */
    private long add_time;
    private int like_count;
    /**
     * file_size is an int, so whatever unit it counts in, it holds at most 2147483647.
     */
    private int file_size;
    private String audio_file_url;

    public int getFree_time() {
        return free_time;
    }

    public void setFree_time(int free_time) {
        this.free_time = free_time;
    }

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public String getResource_name() {
        return resource_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getResource_content() {
        return resource_content;
    }

    public void setResource_content(String resource_content) {
        this.resource_content = resource_content;
    }

    public String getResource_enclosure() {
        return resource_enclosure;
    }

    public void setResource_enclosure(String resource_enclosure) {
        this.resource_enclosure = resource_enclosure;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getFile_size() {
        return file_size;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public String getAudio_file_url() {
        return audio_file_url;
    }

    public void setAudio_file_url(String audio_file_url) {
        this.audio_file_url = audio_file_url;
    }
}
