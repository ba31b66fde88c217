/*
 * Whole-cart sync response: the cart total, the delivery address with a flag for whether one
 * exists, and one SupplierInfoEntity per store. Each store entry extends SupplierEntity with its
 * own goods and totals, so it also inherits the default rating of 5.
 */
package ddg.purchase.b2b.entity;

import java.io.Serializable;
import java.util.List;

public class SyncAllCartResult extends SimpleResult1 {
    public DataBean data;

    public static class DataBean implements Serializable {

        /**
         * Held as a double, while the per-store amounts below are floats.
         */
        public double all_money_goods;// 购物车 总价
        public int has_address;
        public AddressInfoBean address_info;
        public List<SupplierInfoEntity> s_info;
        public int is_offline_discount; // 是否有折扣使用
        public int is_prepay_verify;

        public static class AddressInfoBean implements Serializable {
            //buyer_phone 收货人手机号 :
            public String buyer_phone;
            //true_name //收货人姓名 :
            public String true_name;
            //buyer_name  收货人姓名 :
            public String buyer_name;
            //address  地址 :
            public String address;
            // 街道
            public String street;
            //area 地址 :
            public String area;
            public String door_number;
        }

        /**
         * Store details plus this store's share of the cart: its goods, money total, reductions
         * and discount.
         */
        public static class SupplierInfoEntity extends SupplierEntity {
            public float discount_price;
            public float all_goods_reduce_total;
            public int all_buyalbe; // 是否可购买此  店铺商品
            public List<B2BGoods> goods_list;
            public float money_goods;
            public int count_goods; // 店铺商品总数
        }
    }

}
