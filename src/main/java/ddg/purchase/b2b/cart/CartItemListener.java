package ddg.purchase.b2b.cart;

import android.view.View;

import ddg.purchase.b2b.entity.B2BGoods;

/**
 * isAdd tells whether the goods is put into the cart (true) or taken out, and view is the view that
 * was clicked.
 */
public interface CartItemListener {
  /**
   * 商品点击监听
   */
  void onGoodsClick(B2BGoods goods, boolean isAdd, View view);
}
