package com.dranolor.toptodaytv.bean;

import java.io.Serializable;

/**
 * Answer of xiaomipay/createOrder: the order to hand to the pay SDK.
 */
public class CreateOrderId implements Serializable {

    private Order order;

    public Order getOrder() {
        return order;
    }

    public static class Order implements Serializable {
        private String trade_id;
        private long money;

        public String getTrade_id() {
            return trade_id;
        }

        public long getMoney() {
            return money;
        }
    }
}
