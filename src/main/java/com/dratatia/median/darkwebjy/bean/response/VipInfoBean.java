package com.dratatia.median.darkwebjy.bean.response;

import java.util.List;

/**
 * VIP 购买 page.
 */
public class VipInfoBean {

    public String tips;
    public List<GroupBean> group;

    /**
     * A VIP plan. end_time is the remaining promotion time in seconds.
     */
    public static class GroupBean {
        public String id;
        public String end_time;
        public String button_text;
        public List<PaymentsBean> payments;

        public static class PaymentsBean {
            public String payment_id;
            public String payment_name;
            public String payment_ico;
        }
    }
}
