/*
 * Personal centre response: order counters by stage and the buyer's store profile, with name,
 * logo, phone, address and contact person.
 */
package ddg.purchase.b2b.entity;

public class B2BPersonInfo extends SimpleResult1 {

    public DataBean data;

    public static class DataBean {
        public UnReadCountBean order_info;
        public StoreInfo s_info;

        public static class StoreInfo {
            public String s_logo;
            public String s_name;
            public String s_phone;
            public String s_address;
            public String s_person;
        }

        /**
         * Counts of orders needing payment, delivery and receipt, and of finished orders. They are
         * ints, so an unset count reads as 0.
         */
        public static class UnReadCountBean {
            public int need_pay_order_num;
            public int need_deliver_order_num;
            public int need_receipt_order_num;
            public int finish_order_num;
        }
    }

}
