/*
 * Adapter row that wraps one goods record with its sid; data_type keeps the AdapterBean default of
 * DATA_ITEM.
 */
package ddg.purchase.b2b.entity;

public class B2BGoodsWithSection extends AdapterBean {
    public B2BGoodsWithSection(int sid, B2BGoods goods) {
        this.sid = sid;
        this.goods = goods;
    }

    public int sid;
    public B2BGoods goods;//商品实体类

}
