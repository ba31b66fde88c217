/*
 * Single-store cart sync response: an address and prepay flag, plus one SupplierEntity and that
 * store's cart totals.
 */
package ddg.purchase.b2b.entity;

import java.io.Serializable;
import java.util.List;

public class SyncCartResult extends SimpleResult1 {
    public DataBean data;

    public static class DataBean implements Serializable {

        public int has_address;
        public int is_prepay_verify;//1是 有 0是无
        public AddressInfoBean address_info;
        public SupplierEntity s_info;
        /**
         * Money total, item count, buyability flag and goods for the one store in s_info.
         */
        public CartInfoBean cart_info;

        public static class AddressInfoBean implements Serializable {
            //buyer_phone 收货人手机号 :
            public String buyer_phone;

            //buyer_name  收货人姓名 :
            public String buyer_name;

            //address  地址 :
            public String address;

            public String street;

            public String door_number;
        }

        public static class CartInfoBean implements Serializable {
            public float money_goods;
            public int count_goods;
            public int all_buyalbe;
            public List<B2BGoods> goods_list;
        }
    }
}
