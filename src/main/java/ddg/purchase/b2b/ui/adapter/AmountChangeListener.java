package ddg.purchase.b2b.ui.adapter;

import android.view.View;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.ui.widget.OnViewSelectListener;
import ddg.purchase.b2b.util.SharedPrefs;

/**
 * 数量变化监听
 *
 */
final class AmountChangeListener implements OnViewSelectListener{
	
	AmountChangeListener(CartGoodsAdapter2 adapter) {
	}

	@Override
	public void onViewSelected(View view, int value) {
		// The cart is looked up by the stored store id, not by the adapter's supplier. Both must
		// name the same cart for the update to reach the shown row.
		SupplierEntity supplier = new SupplierEntity();
		supplier.sid = SharedPrefs.getStoreId();
		B2BGoods goods = (B2BGoods)view.getTag(R.id.obj_tag_type);
		// This changes the tagged cart goods in place before updating the cart.
		goods.goods_num = value;
		CartManager.getInstance().getCart(supplier).updateGoods(goods);
	}
}
