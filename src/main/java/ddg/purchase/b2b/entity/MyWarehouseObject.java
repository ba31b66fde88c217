/*
 * Warehouse response: one supplier's info and its goods list. SupplierInfoBean keeps sid and
 * start_price as Strings, while CartInfo compares SupplierEntity.start_price as a number.
 */
package ddg.purchase.b2b.entity;

import java.util.ArrayList;

public class MyWarehouseObject extends SimpleResult1 {

    public DataBean data;

    public static class DataBean {

        public SupplierInfoBean supplier_info;
        public ArrayList<B2BGoods> goods_list;

        public static class SupplierInfoBean {
            public String sid;
            public String s_name;
            public String s_realname;
            public String start_price;
            public String s_phone;
            public String carriage;
            public String industry_type;
            public int s_star;
        }
    }

}
