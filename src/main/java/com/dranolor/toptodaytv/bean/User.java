/*
 * Holds a user's profile fields, a token, numeric balances and a header image URL as a mutable
 * object. Every method is plain field access except two: getHeader_url rewrites the stored URL on
 * each non-empty read, and toString prints every field.
 */
package com.dranolor.toptodaytv.bean;

import android.util.Log;

public class User {

    private String birthday;
    private String education;
    private String occupation;
    /**
     * long, unlike the int time fields in the other beans, so it can hold values beyond
     * Integer.MAX_VALUE.
     */
    private long create_time;
    private String sex;
    private String industry;
    private String token;
    private String user_id;
    private String open_id;
    private String nick_name;
    private String phone_num;
    private String header_url;
    /**
     * Binary float, so an amount like 0.1 is stored only approximately.
     */
    private float money_android;
    private String ucid;

    /**
     * Plain int with no lower bound check, so it defaults to 0 and accepts negative values.
     */
    private int jjcoin;

    public int getJjcoin() {
        return jjcoin;
    }

    public void setJjcoin(int jjcoin) {
        this.jjcoin = jjcoin;
    }

    public String getUcid() {
        return ucid;
    }

    public void setUcid(String ucid) {
        this.ucid = ucid;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    // Replaces any existing query with a fresh "key" timestamp query and stores the result
    public String getHeader_url() {
        // Both null and "" return "" without touching the field, so a null field stays null.
        if(header_url == null || "".equals(header_url)){
            return "";
        } else {
            // Cuts at the first '?', so everything after it, including any fragment, is dropped;
            // for example, "a.png?key=1" becomes "a.png" before the new stamp is appended.
            if(header_url.contains("?")){
                header_url = header_url.substring(0,header_url.indexOf("?"));
            }
            // The stamp is written back into the field, so each call returns a different value and
            // changes the stored URL even though this is a getter; a later setHeader_url
            // overwrites it.
            header_url +="?key="+System.currentTimeMillis();
            // Logs the stamped URL at debug level on every non-empty read.
            Log.d("User","headerUrl:"+header_url);
        }
        return header_url;
    }

    public void setHeader_url(String header_url) {
        this.header_url = header_url;
    }

    public float getMoney_android() {
        return money_android;
    }

    public void setMoney_android(float money_android) {
        this.money_android = money_android;
    }

    @Override
    public String toString() {
        // Reads header_url directly, so it shows the last stamped value without stamping again;
        // the token and phone number are included in the text.
        return "User{" +
                "birthday='" + birthday + '\'' +
                ", education='" + education + '\'' +
                ", occupation='" + occupation + '\'' +
                ", create_time=" + create_time +
                ", sex='" + sex + '\'' +
                ", industry='" + industry + '\'' +
                ", token='" + token + '\'' +
                ", user_id='" + user_id + '\'' +
                ", open_id='" + open_id + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", phone_num='" + phone_num + '\'' +
                ", header_url='" + header_url + '\'' +
                ", money_android=" + money_android +
                ", ucid='" + ucid + '\'' +
                ", jjcoin=" + jjcoin +
                '}';
    }
}
