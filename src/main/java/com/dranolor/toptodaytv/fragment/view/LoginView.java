/*
 * Delivers a ticket string and, separately, a user's type, id and phone number.
 */
package com.dranolor.toptodaytv.fragment.view;

public interface LoginView {

    void wxQrCode(String ticket);

    void memberIdentity(int userType, String userId, String phoneNum);
}
