/*
 * Pushes a quantity chosen in a cart row's amount widget into the cart. The goods tagged on the
 * view takes the new value and is handed to updateGoods on the cart of the adapter's current
 * supplier.
 */
package ddg.purchase.b2b.ui.adapter;

import android.view.View;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.ui.widget.OnViewSelectListener;

/**
 * 数量变化监听
 *
 */
final class AmountChangeListener implements OnViewSelectListener{
	
	private CartGoodsAdapter2 adapter;

	AmountChangeListener(CartGoodsAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onViewSelected(View view, int value) {
		// The adapter's supplier names the cart of the shown row.
		B2BGoods goods = (B2BGoods)view.getTag(R.id.obj_tag_type);
		goods.goods_num = value;
		CartManager.getInstance().getCart(adapter.supplier).updateGoods(goods);
	}
}
