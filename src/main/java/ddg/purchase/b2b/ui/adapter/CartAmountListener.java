package ddg.purchase.b2b.ui.adapter;

import android.view.View;

import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.ui.widget.OnViewSelectListener;
import ddg.purchase.b2b.util.SharedPrefs;

/**
 * Writes a changed amount back to the cart of the store id from shared preferences, not the
 * adapter's supplier.
 */
final class CartAmountListener
  implements OnViewSelectListener
{
  CartAmountListener(SearchGoodsAdapter paramSearchGoodsAdapter) {}
  
  @Override
  public final void onViewSelected(View paramView, int paramInt)
  {
    SupplierEntity localSupplierEntity = new SupplierEntity();
    localSupplierEntity.sid = SharedPrefs.getStoreId();
    B2BGoods localB2BGoods = (B2BGoods)paramView.getTag(2131558405);
    // This changes the bound goods object before the cart update.
    localB2BGoods.goods_num = paramInt;
    CartManager.getInstance().getCart(localSupplierEntity).updateGoods(localB2BGoods);
  }
}
