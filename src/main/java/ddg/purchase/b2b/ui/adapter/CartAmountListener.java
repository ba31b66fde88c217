/*
 * When an amount view reports a new quantity, writes it into the goods tagged on that view. It
 * then pushes those goods into the cart chosen by the store id saved in preferences, not by the
 * adapter's supplier.
 */
package ddg.purchase.b2b.ui.adapter;

import android.view.View;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.ui.widget.OnViewSelectListener;
import ddg.purchase.b2b.util.SharedPrefs;

final class CartAmountListener
  implements OnViewSelectListener
{
  CartAmountListener(SearchGoodsAdapter adapter) {}
  
  @Override
  public final void onViewSelected(View view, int value)
  {
    SupplierEntity supplier = new SupplierEntity();
    supplier.sid = SharedPrefs.getStoreId();
    B2BGoods goods = (B2BGoods)view.getTag(R.id.data);
    goods.goods_num = value;
    CartManager.getInstance().getCart(supplier).updateGoods(goods);
  }
}
