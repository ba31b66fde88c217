/*
 * Home screen response: supplier info, a special block, adverts, categories, a goods list and
 * per-category banner groups.
 */
package ddg.purchase.b2b.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class B2BHomeEntity extends SimpleResult1{

    public DataBean data;

    public static class DataBean {
        public SupplierEntity s_info;
        public SpecialObject special;
        public List<AdvObject> adv;
        public List<CategoryObject> category;
        public ArrayList<B2BGoods> goods_list;
        public ArrayList<classBannerGoodsObject> class_banner_goods;

        /**
         * One category group: its id and name, its own goods list and a banner advert. It is a
         * non-static inner class, so each instance is tied to an enclosing DataBean.
         */
        public class classBannerGoodsObject implements Serializable {
            public String gc_id;
            public String gc_name;
            public ArrayList<B2BGoods> goods_list;
            public AdvObject banner_info;
        }
    }

}
