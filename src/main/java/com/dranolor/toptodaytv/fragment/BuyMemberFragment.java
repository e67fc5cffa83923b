/*
 * Builds a membership purchase screen whose layout depends on whether the ThirdPayProxy payment
 * SDK reports support for its feature. initView picks the layout and binds the views, and
 * initData, which relies on those views, does the rest of the setup. It starts the loading image,
 * reads ucid, token, membership state and expiry date from SharedPreferencesHelper, and asks the
 * presenter for a payment URL in the WebView. It also fills in the benefit list and wires up the
 * buy button. A click on that button is allowed only when the expiry difference is under 31; it
 * then fetches an order over HTTP and hands it to the SDK's createOrderAndPay. wxPayImg is the
 * view callback that shows the QR code image.
 */
package com.dranolor.toptodaytv.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.base.BaseFragment;
import com.dranolor.toptodaytv.bean.CreateOrderId;
import com.dranolor.toptodaytv.db.SharedPreferencesHelper;
import com.dranolor.toptodaytv.fragment.presenter.imple.BuyMemberPresenterImple;
import com.dranolor.toptodaytv.fragment.view.BuyMemberView;
import com.dranolor.toptodaytv.utils.DateUtils;
import com.dranolor.toptodaytv.utils.GlideLoadUtils;
import com.dranolor.toptodaytv.utils.LogUtils;
import com.dranolor.toptodaytv.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xiaomi.mitv.osspay.sdk.data.PayOrder;
import com.xiaomi.mitv.osspay.sdk.proxy.PayCallback;
import com.xiaomi.mitv.osspay.sdk.proxy.ThirdPayProxy;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

public class BuyMemberFragment extends BaseFragment implements BuyMemberView {
    private Button btn_payment_wx, btn_payment_alipay, btn_buy_member;
    private TextView tv_payment_qr_code, tv_payment_content;
    private ImageView iv_wx_pay_qr_code;
    private ImageView iv_member_loading, iv_buy_member;
    private WebView webView;
    private SharedPreferencesHelper sharedPreferencesHelper;

    private String ucid, token, user_identity, user_identity_expiredays_str;

    private View view;

    private Animation animation;

    /**
     * The base URL comes from the toptodaytv.server system property, with a default, and ucid is
     * appended at the end, so a ucid of 42 ends the URL with createOrder?goods_id=1&ucid=42.
     */
    private String creatOrderId = System.getProperty("toptodaytv.server", "https://api.example/") + "xiaomipay/createOrder?goods_id=1&ucid=";

    private ThirdPayProxy thirdPayProxy;

    private long appId = Long.valueOf("0000000000000000000");

    @Override
    protected View initView() {
        thirdPayProxy = ThirdPayProxy.instance(homeActivity);
        thirdPayProxy.setUsePreview(false);
        // The two layouts hold different views, and findViewById returns null for ids missing from
        // the inflated one. That is why initData checks iv_member_loading, webView and
        // btn_buy_member before using them.
        if (thirdPayProxy.isSupportFeature()) {
            view = View.inflate(homeActivity, R.layout.fragment_xiaomi_buy_member, null);
        } else {
            view = View.inflate(homeActivity, R.layout.fragment_buy_member, null);
        }
        if (sharedPreferencesHelper == null) {
            sharedPreferencesHelper = new SharedPreferencesHelper(homeActivity);
        }
        btn_payment_wx = view.findViewById(R.id.btn_payment_wx);
        btn_payment_alipay = (Button) view
                .findViewById(R.id.btn_payment_alipay);
        tv_payment_qr_code = (TextView) view
                .findViewById(R.id.tv_payment_qr_code);
        tv_payment_content = (TextView) view
                .findViewById(R.id.tv_payment_content);
        iv_wx_pay_qr_code = (ImageView) view
                .findViewById(R.id.iv_wx_pay_qr_code);
        iv_member_loading = (ImageView) view
                .findViewById(R.id.iv_member_loading);
        webView = view.findViewById(R.id.webView);
        btn_buy_member = view.findViewById(R.id.btn_buy_member);
        iv_buy_member = view.findViewById(R.id.iv_buy_member);
        return view;
    }

    @Override
    public void initData() {
        // The animation is loaded once and keeps running until wxPayImg clears it.
        if (iv_member_loading != null) {
            if (animation == null) {
                animation = AnimationUtils.loadAnimation(homeActivity, R.anim.net_loading_animation);
            }
            iv_member_loading.setVisibility(View.VISIBLE);
            iv_member_loading.startAnimation(animation);
        }

        BuyMemberPresenterImple buyMemberPresenterImple = new BuyMemberPresenterImple(this);

        ucid = (String) SharedPreferencesHelper.get("ucid", "");
        token = (String) SharedPreferencesHelper.get("token", "");
        user_identity = (String) SharedPreferencesHelper.get("user_identity", "");
        user_identity_expiredays_str = (String) SharedPreferencesHelper.get("user_identity_expiredays_str", "");

        if (webView != null) {
            // A payment URL is requested only in a layout that contains the WebView, using the
            // ucid and token read just above.
            buyMemberPresenterImple.getWxPayUrl(webView, homeActivity, ucid, token);
        }

        // Each benefit entry is a middle dot followed by its text, and newline/carriage-return
        // pairs space the entries apart.
        tv_payment_content.setText("\n\r" + "·" + "星河俱乐部全部书籍无限畅听,任意下载" + "\n\r"
                + "\n\r" + "·" + "500+vip精选书籍解读" + "\n\r" + "\n\r" + "·"
                + "每天更新一本非虚构类书籍" + "\n\r" + "\n\r" + "·" + "线下大咖读书会优先报名,更享晨光学苑优惠"
                + "\n\r" + "\n\r" + "·" + "多种赚积分方式,兑换惊喜好礼" + "\n\r" + "\n\r" + "·"
                + "大咖视频不限量点播");

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String currentDate = formatter.format(curDate);

        DateUtils dateUtils = new DateUtils();
        // Today's date is formatted as yyyy-MM-dd and compared with the stored expiry date, and
        // the click listener captures the result. The value therefore stays fixed until initData
        // runs again.
        final long dateDiff = dateUtils.dateDiff(currentDate, user_identity_expiredays_str, "yyyy-MM-dd");
        LogUtils.d(dateDiff + "   " + user_identity_expiredays_str);

        if (btn_buy_member != null) {
            btn_buy_member.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // iv_buy_member is visible only while the button holds focus.
                    if (hasFocus) {
                        iv_buy_member.setVisibility(View.VISIBLE);
                    } else {
                        iv_buy_member.setVisibility(View.GONE);
                    }
                }
            });
            btn_buy_member.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A difference below 31 starts payment. A difference of 31 or more shows a
                    // toast asking the user to buy once less than a month of membership remains.
                    if (dateDiff < 31) {
                        initPay();
                    } else {
                        ToastUtils.showShortToast(homeActivity, "请您会员期限少于一个月时再购买!");
                    }
                }
            });
            // A non-empty user_identity other than "0" relabels the button as a renewal ("click to
            // renew membership").
            if (!TextUtils.isEmpty(user_identity) && !user_identity.equals("0") && btn_buy_member != null) {
                btn_buy_member.setText("点击续费会员");
            }
        }
    }

    private void initPay() {
        // The order request is asynchronous, and the SDK payment starts only inside onResponse,
        // after the order JSON has been parsed.
        OkHttpUtils.get().url(creatOrderId + ucid).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        CreateOrderId createOrderId = gson.fromJson(response, new TypeToken<CreateOrderId>() {
                        }.getType());
                        // The response's trade_id and money feed the SDK order along with fixed
                        // Chinese title and message strings. Money is multiplied by 100, so a
                        // money value of 98 is passed as 9800.
                        thirdPayProxy.createOrderAndPay(appId, createOrderId.getOrder().getTrade_id(),
                                "星河俱乐部会员", createOrderId.getOrder().getMoney() * 100, "星河俱乐部会员(包年)", "购买成功!",
                                new PayCallback() {

                                    @Override
                                    public void onSuccess(PayOrder payOrder) {
                                        //支付成功
                                        LogUtils.d("" + payOrder.getPayFee());
                                        // A successful payment closes the host activity.
                                        homeActivity.finish();
                                    }

                                    @Override
                                    public void onError(int code, String msg) {
                                        //支付失败
                                        LogUtils.d(code + "   " + msg);
                                    }
                                });
                    }
                });
    }

    @Override
    public void wxPayImg(final String imgUrl) {
        // An empty URL leaves the loading image running and the QR view unchanged.
        if (!TextUtils.isEmpty(imgUrl)) {
            // View updates are posted to the UI thread because this callback may arrive on another
            // thread.
            homeActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    iv_member_loading.clearAnimation();
                    animation.cancel();
                    GlideLoadUtils.getInstance().glideLoad(homeActivity, imgUrl, iv_wx_pay_qr_code, R.drawable.loading_fail);
                    ToastUtils.cancelToast();
                }
            });
        }
    }
}
