/*
 * Billing stand-in for the Xiaomi TV pay SDK (not served by any registry here). It takes no
 * payment: every order ends unpaid through PayCallback.onError. Whether the device offers the
 * pay feature is read from the system property osspay.support (off unless set to "true").
 */
package com.xiaomi.mitv.osspay.sdk.proxy;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ThirdPayProxy {
    public static final int ERROR_UNPAID = -1;

    public static ThirdPayProxy instance(Activity activity) {
        return new ThirdPayProxy();
    }

    /** The preview mode belongs to the pay UI, which is not rebuilt. */
    public void setUsePreview(boolean usePreview) {
    }

    public boolean isSupportFeature() {
        return Boolean.parseBoolean(System.getProperty("osspay.support"));
    }

    public void createOrderAndPay(long appId, final String orderId, String productName, long price,
                                  String productDesc, String successMessage, final PayCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ERROR_UNPAID, "order " + orderId + " unpaid");
            }
        });
    }
}
