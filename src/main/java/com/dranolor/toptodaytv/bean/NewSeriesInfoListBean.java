/*
 * Holds one series entry (id, name, image URL, content and priority) with plain getters and
 * setters and a toString for debugging.
 */
package com.dranolor.toptodaytv.bean;

import java.io.Serializable;

public class NewSeriesInfoListBean implements Serializable{

    private int series_id;
    private String series_name;
    private String series_image_url;
    private String series_content;
    private int priority;

    @Override
    public String toString() {
        // Builds the text by String concatenation and wraps each String field in single quotes, so
        // a null name prints as series_name='null'. An entry with series_id 3 and priority 0
        // starts NewSeriesInfoListBean{series_id=3, and ends priority=0}.
        return "NewSeriesInfoListBean{" +
                "series_id=" + series_id +
                ", series_name='" + series_name + '\'' +
                ", series_image_url='" + series_image_url + '\'' +
                ", series_content='" + series_content + '\'' +
                ", priority=" + priority +
                '}';
    }

    public int getSeries_id() {
        return series_id;
    }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public String getSeries_image_url() {
        return series_image_url;
    }

    public void setSeries_image_url(String series_image_url) {
        this.series_image_url = series_image_url;
    }

    public String getSeries_content() {
        return series_content;
    }

    public void setSeries_content(String series_content) {
        this.series_content = series_content;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
