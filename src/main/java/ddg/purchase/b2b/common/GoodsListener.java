/*
 * Callback reporting that a goods item was checked or unchecked.
 */
package ddg.purchase.b2b.common;

import ddg.purchase.b2b.entity.B2BGoods;

public interface GoodsListener {
  void onGoodsChecked(B2BGoods goods, boolean check);
}
