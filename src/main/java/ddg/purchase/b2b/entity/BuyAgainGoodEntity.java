/*
 * Buy-again response; the goods list sits in data.goods_lists, spelled with a trailing s.
 */
package ddg.purchase.b2b.entity;

import java.util.ArrayList;

/**
 * 再次购买商品数据
 *
 */


public class BuyAgainGoodEntity extends SimpleResult1 {

    public DataBean data;

    public static class DataBean {
        public ArrayList<B2BGoods> goods_lists;
    }

}
