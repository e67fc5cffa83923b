/*
 * Holds one entry of the NewHomeBean list. It carries ids linking it to a speaker, a series and
 * other records; title and detail text; two URL strings; image and speaker details; start and end
 * times in String and long forms; and an open flag. Every member is a plain getter or setter
 * except getStarttime, which rescales the stored value when it is read.
 */
package com.dranolor.toptodaytv.bean;

import java.io.Serializable;

public class NewZhiboInfosBean implements Serializable{

    private int id;
    private int speaker_id;
    private int lunbo_id;
    private int comment_id;
    private int series_id;
    private String title;
    private String subtitle;
    private String details;
    private String type;
    private String zhibo_url1;
    private String zhibo_url2;
    private String img_url;
    private String estimate_starttime;
    /**
     * Each time appears twice, once as a String and once as a long *_stamp value. The two are set
     * independently, and nothing here keeps them in step.
     */
    private long estimate_starttime_stamp;
    /**
     * Stored exactly as set; only the getter scales it. starttime_stamp below is returned without
     * any scaling.
     */
    private long starttime;
    private long starttime_stamp;
    /**
     * endtime is a String while starttime is a long, so the two cannot be compared without
     * converting one of them first.
     */
    private String endtime;
    private long endtime_stamp;
    private String speaker_name;
    private String speaker_head_url;
    private String speaker_details;
    /**
     * Defaults to false until set and is read through isOpen rather than a get-prefixed accessor.
     */
    private boolean open;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSpeaker_id() {
        return speaker_id;
    }

    public void setSpeaker_id(int speaker_id) {
        this.speaker_id = speaker_id;
    }

    public int getLunbo_id() {
        return lunbo_id;
    }

    public void setLunbo_id(int lunbo_id) {
        this.lunbo_id = lunbo_id;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public int getSeries_id() {
        return series_id;
    }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getZhibo_url1() {
        return zhibo_url1;
    }

    public void setZhibo_url1(String zhibo_url1) {
        this.zhibo_url1 = zhibo_url1;
    }

    public String getZhibo_url2() {
        return zhibo_url2;
    }

    public void setZhibo_url2(String zhibo_url2) {
        this.zhibo_url2 = zhibo_url2;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getEstimate_starttime() {
        return estimate_starttime;
    }

    public void setEstimate_starttime(String estimate_starttime) {
        this.estimate_starttime = estimate_starttime;
    }

    public long getEstimate_starttime_stamp() {
        return estimate_starttime_stamp;
    }

    public void setEstimate_starttime_stamp(long estimate_starttime_stamp) {
        this.estimate_starttime_stamp = estimate_starttime_stamp;
    }

    // 秒转为毫秒
    public long getStarttime() {
        // With 90 stored, the result is 90000. Stored values above Long.MAX_VALUE / 1000 (about
        // 9.2e15) make the product wrap around.
        return starttime*1000;
    }

    /**
     * Takes the unscaled value, so passing a getStarttime() result back in scales it twice. For
     * example, 90 reads as 90000, and after being set back it reads as 90000000.
     */
    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public long getStarttime_stamp() {
        return starttime_stamp;
    }

    public void setStarttime_stamp(long starttime_stamp) {
        this.starttime_stamp = starttime_stamp;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public long getEndtime_stamp() {
        return endtime_stamp;
    }

    public void setEndtime_stamp(long endtime_stamp) {
        this.endtime_stamp = endtime_stamp;
    }

    public String getSpeaker_name() {
        return speaker_name;
    }

    public void setSpeaker_name(String speaker_name) {
        this.speaker_name = speaker_name;
    }

    public String getSpeaker_head_url() {
        return speaker_head_url;
    }

    public void setSpeaker_head_url(String speaker_head_url) {
        this.speaker_head_url = speaker_head_url;
    }

    public String getSpeaker_details() {
        return speaker_details;
    }

    public void setSpeaker_details(String speaker_details) {
        this.speaker_details = speaker_details;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
