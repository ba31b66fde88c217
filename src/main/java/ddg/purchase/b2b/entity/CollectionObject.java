/*
 * Favourites response whose data holds a plain list of goods records.
 */
package ddg.purchase.b2b.entity;

import java.util.List;

public class CollectionObject extends SimpleResult1 {

    public DataBean data;

    public static class DataBean {
        public List<B2BGoods> goods_list;
    }
}
