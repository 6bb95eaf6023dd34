/*
 * Describes the coin recharge page: its texts, then the products, each with its numbers as
 * strings, a button text and the payment methods it accepts.
 */
package com.dratatia.median.darkwebjy.bean.response;

import java.util.List;

/**
 * 金币充值 page.
 */
public class RechargeBean {

    public String description;
    public String point_tips;
    public String tips;
    public List<ProductsBean> products;

    public static class ProductsBean {
        public String id;
        public String num;
        public String price;
        public String gift_num;
        public String button_text;
        public List<PaymentsBean> payments;

        /**
         * Gives a payment method's id, display name and icon.
         */
        public static class PaymentsBean {
            public String payment_id;
            public String payment_name;
            public String payment_ico;
        }
    }
}
