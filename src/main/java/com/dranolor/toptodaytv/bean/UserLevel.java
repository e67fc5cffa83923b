/*
 * Holds a user level result as public fields with no accessors, so callers read and write them
 * directly.
 */
package com.dranolor.toptodaytv.bean;

public class UserLevel {

    public boolean OK;
    public String msg;
    public int user_identity_before;
    public int user_identity_before_b;
    public int user_identity;
    public int user_identity_expiredays;
    public String user_identity_expiredays_stamp;
    public String user_identity_expiredays_str;
}
