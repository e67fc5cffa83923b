/*
 * Stand-in for the Xiaomi TV pay SDK's order (not served by any registry here).
 */
package com.xiaomi.mitv.osspay.sdk.data;

public class PayOrder {
    private final long payFee;

    public PayOrder(long payFee) {
        this.payFee = payFee;
    }

    public long getPayFee() {
        return payFee;
    }
}
