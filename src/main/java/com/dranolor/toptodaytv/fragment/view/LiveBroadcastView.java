/*
 * Single callback passing the wrapped NewHomeBean home-data response to the view.
 */
package com.dranolor.toptodaytv.fragment.view;

import com.dranolor.toptodaytv.bean.NewHomeBean;
import com.dranolor.toptodaytv.bean.ResponseWrap;

public interface LiveBroadcastView {

    void gainData(ResponseWrap<NewHomeBean> bean);

}
