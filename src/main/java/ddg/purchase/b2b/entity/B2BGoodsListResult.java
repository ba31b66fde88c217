/*
 * Paged goods list response: the goods of one page plus the total item count and total page count.
 */
package ddg.purchase.b2b.entity;

import java.util.List;

public class B2BGoodsListResult extends SimpleResult1 {

    public DataEntity data;

    public static class DataEntity {
        public List<B2BGoods> goods_list;
        public int total_num;
        public int page_total;
    }

}
