/*
 * Order-detail response whose payload holds an OrderInfo, the supplier's SupplierEntity and the
 * ordered B2BGoods list.
 */
package ddg.purchase.b2b.entity;

import java.util.List;

public class OrderDetailResult extends SimpleResult1  {
    public DataBean data;

    public static class DataBean {

        public OrderInfo order;

        public SupplierEntity s_info;
        public List<B2BGoods> extend_order_goods;
    }
}
