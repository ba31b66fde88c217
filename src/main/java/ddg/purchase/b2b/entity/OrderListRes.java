/*
 * Paged order-list response of OrderInfo entries; unlike OrderListItem, page_total here is an int.
 */
package ddg.purchase.b2b.entity;

import java.util.List;

public class OrderListRes extends SimpleResult1 {
    public DataBean data;

    public static class DataBean {
        public String total_num;
        public int page_total;
        public int first_share_dialog;

        public List<OrderInfo> order_group_list;
    }

}
