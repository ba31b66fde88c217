/*
 * Purchase-list response that groups B2BGoods by supplier, with each group's rating, carriage,
 * starting price and location ids.
 */
package ddg.purchase.b2b.entity;

import java.util.List;

public class PurchaseEntity extends SimpleResult1 {
    public List<PurchaseListBean> data;

    public static class PurchaseListBean {
        public List<B2BGoods> goods_list;

        public int sid;
        /**
         * The rating starts at 5 and keeps that value unless something else assigns it.
         */
        public int s_star = 5;

        public String s_name;

        public float carriage;

        public float start_price;

        public String industry_type;

        public String province_id;

        public String city_id;

        public String district_id;
    }
}
