/*
 * Single callback that hands an image URL string to the implementing view.
 */
package com.dranolor.toptodaytv.fragment.view;

public interface BuyMemberView {

    void wxPayImg(String url);

}
