/*
 * Shows a scan-to-pay QR page in a WebView and polls the server until the order is reported as
 * paid. loadWxPay loads the QR page for a serial number and exposes a JavaScript bridge named
 * js_obj. On each progress change it injects a script that sends the src of the qrcode image back
 * through the bridge to the presenter. Each progress change also replaces the shared Timer with a
 * new one that calls PayResult every three seconds. When the server reports success, the timer is
 * cancelled, a toast is shown once and the activity is finished.
 */
package com.dranolor.toptodaytv.fragment.model.imple;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dranolor.toptodaytv.bean.WxPayResultBean;
import com.dranolor.toptodaytv.fragment.model.BuyMemberModel;
import com.dranolor.toptodaytv.fragment.presenter.imple.BuyMemberPresenterImple;
import com.dranolor.toptodaytv.utils.ToastUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class BuyMemberModelImple implements BuyMemberModel {

    private final BuyMemberPresenterImple buyMemberPresenterImple;
    /**
     * Holds the one polling timer; it is replaced on every page progress change and cancelled once
     * payment succeeds.
     */
    private Timer timer;
    /**
     * Guards the success toast so that it appears once, even if several poll responses report
     * success.
     */
    private boolean isPay_result = false;
    /**
     * The base server comes from the toptodaytv.server system property, with a default when the
     * property is absent, and the serial number is appended as the ucid query parameter.
     */
    private String PayQrCode = System.getProperty("toptodaytv.server", "http://pay.shop.example/") + "saoMaPay/SaoMaPay?goods_id=1&ucid=";//整合URL
    /**
     * The value passed in as mByTime is appended as the token query parameter of the payment
     * status query.
     */
    private String PayResult = System.getProperty("toptodaytv.server", "http://pay.shop.example/") + "saoMaPay/queryOrderByToken?token=";


    public BuyMemberModelImple(BuyMemberPresenterImple buyMemberPresenterImple) {
        this.buyMemberPresenterImple = buyMemberPresenterImple;
    }

    @Override
    public void loadWxPay(WebView mWebView, final Activity activity, String serialNumber, final String mByTime) {

        //加载支付二维码页面
        mWebView.loadUrl(PayQrCode + serialNumber);
        //设置支持JS的交互
        mWebView.getSettings().setJavaScriptEnabled(true);
        //设置JS交互的接口
        mWebView.addJavascriptInterface(new JavaScriptInterface(), "js_obj");
        // Any load error shows a toast asking the user to check the network, after the default
        // error handling has run.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                ToastUtils.showShortToast(activity, "您当前为连接网络，请您检查网络！");
            }
        });
//        设置JS逻辑
        mWebView.setWebChromeClient(new WebChromeClient() {
            //当网页加载的进度变化时会回调
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                //webView中javaScript 的方法
                webView.loadUrl("javascript:window.js_obj.getImage(document.getElementById('qrcode').src);");
                //只保留一个轮询定时器
                if (timer != null) {
                    // Cancelling before replacing keeps only one timer alive; without this, every
                    // progress callback during a page load would leave another poller running.
                    timer.cancel();
                }
                timer = new Timer();
                // The first poll comes after 500 ms and then one every 3000 ms, each run on the
                // Timer's own background thread.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        PayResult(activity, mByTime);
                    }
                }, 500, 3000);

            }
        });


    }

    /**
     * 扫码支付结果
     */
    public void PayResult(final Activity activity, String mByTime) {
        // Sends an asynchronous GET to the status URL; a failure does nothing, and the next timer
        // tick simply asks again.
        OkHttpUtils
                .get()
                .url(PayResult + mByTime)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //gson解析
                        Gson gson = new Gson();
                        // The response body is parsed as JSON into WxPayResultBean, and getOk()
                        // decides whether payment has finished.
                        WxPayResultBean wxPayResultBean = gson.fromJson(response, WxPayResultBean.class);
                        if (wxPayResultBean.getOk()) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            if (!isPay_result) {
                                ToastUtils.showLongToast(activity, "恭喜您购买会员成功！");
                                isPay_result = true;
                            }
                            // Runs on every successful response, because the toast guard above
                            // does not cover this call.
                            activity.finish();
                        }
                    }
                });


    }


    //定义一个JavaScript 对象
    public class JavaScriptInterface {

        @JavascriptInterface
        public void getImage(String src) {
            // Called by the injected script with the QR image src; the presenter receives that
            // string unchanged.
            buyMemberPresenterImple.wxPayImg(src);
        }

    }
}
