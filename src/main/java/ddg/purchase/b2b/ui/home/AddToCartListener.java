/*
 * Dialog confirm handler that writes the held goods into the cart of the fragment's supplier, then
 * closes the dialog.
 */
package ddg.purchase.b2b.ui.home;

import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.ui.dialog.CustomDialog;
import ddg.purchase.b2b.ui.dialog.CustomDialogListener;

final class AddToCartListener implements CustomDialogListener {

	private B2BGoods goods;

	private CartFragment fragment;

	AddToCartListener(CartFragment fragment, B2BGoods goods) {
		this.fragment = fragment;
		this.goods = goods;
	}

	@Override
	public void onConfirm(CustomDialog dialog) {
		// The supplier is read from the fragment when the user confirms, not when this listener is
		// built.
		CartManager.getInstance().getCart(this.fragment.supplier).updateGoods(this.goods);
		dialog.dismiss();
	}

}
