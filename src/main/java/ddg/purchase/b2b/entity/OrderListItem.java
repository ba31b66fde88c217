/*
 * Paged order-list response with Order entries; both the total count and the page count are
 * strings here.
 */
package ddg.purchase.b2b.entity;

import java.util.List;

public class OrderListItem extends SimpleResult1 {
    public DataEntity data;

    public static class DataEntity {
        public String total_num; // 订单总数量
        public String page_total; // 总页面

        public String ship_time;
        public List<Order> order_group_list;

    }
}
