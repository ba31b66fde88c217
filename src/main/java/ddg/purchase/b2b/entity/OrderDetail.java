/*
 * Models an order-detail response: the status code and message come from SimpleResult1, and the
 * payload in data pairs an Order with its line items. The toString methods nest, so printing the
 * response also prints the order and every item.
 */
package ddg.purchase.b2b.entity;

import java.util.List;

public class OrderDetail extends SimpleResult1 {
    public DataEntity data;

    @Override
    public String toString() {
        return "OrderDetail{" +
                "data=" + data +
                '}';
    }

    public static class DataEntity {
        public Order order;
        public List<ExtendOrderGoodsEntity> extend_order_goods;

        @Override
        public String toString() {
            return "DataEntity{" +
                    "order=" + order +
                    ", extend_order_goods=" + extend_order_goods +
                    '}';
        }

        /**
         * One line item of the order. Its prices and quantity are kept as strings, so any
         * arithmetic on them needs parsing first.
         */
        public static class ExtendOrderGoodsEntity {
            public String goods_pay_price;
            public String goods_image;
            public String goods_name;
            public String goods_price;

            public int is_get_one;
            public int promotion_type;

            public String goods_num;
            public String league_store_name;

            /**
             * Only the price, paid price, name, quantity and store name are printed; goods_image,
             * is_get_one and promotion_type are left out.
             */
            @Override
            public String toString() {
                return "ExtendOrderGoodsEntity{" +
                        "goods_pay_price='" + goods_pay_price + '\'' +
                        ", goods_name='" + goods_name + '\'' +
                        ", goods_price='" + goods_price + '\'' +
                        ", goods_num='" + goods_num + '\'' +
                        ", league_store_name='" + league_store_name + '\'' +
                        '}';
            }
        }
    }
}
