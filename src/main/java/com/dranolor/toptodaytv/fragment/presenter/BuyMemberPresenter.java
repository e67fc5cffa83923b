/*
 * Single callback that receives a pay-image URL string, which the implementation hands straight to
 * its view.
 */
package com.dranolor.toptodaytv.fragment.presenter;

public interface BuyMemberPresenter {

     void wxPayImg(String url);
}
