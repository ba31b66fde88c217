/*
 * Hot recommendation response that keeps only the name of each recommended goods item from the
 * server list.
 */
package ddg.purchase.b2b.entity;

import java.util.List;

public class B2BHotRecommendGoods extends SimpleResult1 {

    public DataBean data;

    public static class DataBean {

        public List<GoodsListBean> goods_list;

        public static class GoodsListBean {
            public String goods_name;
        }
    }

}
