/*
 * Asks its owner to remove goods when a cart row's stock or quantity reaches zero.
 */
package ddg.purchase.b2b.ui.adapter;

import ddg.purchase.b2b.entity.B2BGoods;

public interface GoodsRemoveListener {
    void onGoodsRemoved(B2BGoods goodsEntity);
}
