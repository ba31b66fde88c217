package ddg.purchase.b2b.cart;

import android.view.View;

import ddg.purchase.b2b.entity.B2BGoods;

/**
 * input tells whether the click came from the input area, and view is the view that was clicked.
 */
public interface CartItemListener {
  /**
   * 商品点击监听
   */
  void onGoodsClick(B2BGoods goods, boolean input, View view);
}
