/*
 * Holds a categoryId and goodsId pair of ints, both set together by the only constructor.
 */
package ddg.purchase.b2b.event;

/**
 * 删除自建的商品
 */
public class DeletedSelfCreatedGoodsEvent {

    public int categoryId = 0;
    public int goodsId = 0;

    public DeletedSelfCreatedGoodsEvent(int categoryId, int goodsId) {
        this.categoryId = categoryId;
        this.goodsId = goodsId;
    }
}
