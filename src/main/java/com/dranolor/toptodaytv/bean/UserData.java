package com.dranolor.toptodaytv.bean;

/**
 * What user/phoneUserLogin hands back: the account, with where its user lives.
 */
public class UserData extends User {

    private String country;
    private String city;

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }
}
