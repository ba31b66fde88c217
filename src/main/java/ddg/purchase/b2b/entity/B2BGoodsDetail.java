/*
 * Response for a goods detail page: supplier info, the goods itself, carousel images, related
 * goods and share texts, all inside data.
 */
package ddg.purchase.b2b.entity;

import java.util.ArrayList;
import java.util.List;

public class B2BGoodsDetail extends SimpleResult1 {

    public DataBean data;

    public static class DataBean {
        public SupplierEntity s_info;
        public B2BGoods good_info;
        public List<String> good_image;//轮播图片
        public ArrayList<B2BGoods> goods_list;//猜你还喜欢
        public String share_url;
        public String share_title;
        public String share_desc;
        public String share_image;
        /**
         * The element type is left open, so entries are whatever objects the parser builds.
         */
        public List<?> goods_specification;
    }

}
