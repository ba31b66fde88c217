/*
 * Dialog confirm handler that passes the goods, the increase flag and the anchor view to the
 * activity's static cart helper, then dismisses the dialog.
 */
package ddg.purchase.b2b.ui.home;

import android.view.View;

import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.ui.activity.B2BMainActivity;
import ddg.purchase.b2b.ui.dialog.CustomDialog;
import ddg.purchase.b2b.ui.dialog.CustomDialogListener;

final class CartGoodsChangeListener implements CustomDialogListener {

	private B2BGoods goods;
	private boolean increase;
	private View anchorView;

	CartGoodsChangeListener(CartFragment fragment, B2BGoods goods, boolean increase, View anchorView) {
		this.goods = goods;
		this.increase = increase;
		this.anchorView = anchorView;
	}

	@Override
	public void onConfirm(CustomDialog dialog) {
		// All three values are fixed when the listener is built, and none is read again from the
		// fragment here.
		B2BMainActivity.addGoodsToCart(this.goods, this.increase, this.anchorView);
		dialog.dismiss();
	}
}
