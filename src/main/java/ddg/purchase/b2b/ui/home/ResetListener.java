/*
 * Dialog confirm handler that asks the cart fragment to clear its cart and then closes the dialog.
 */
package ddg.purchase.b2b.ui.home;

import ddg.purchase.b2b.ui.dialog.CustomDialog;
import ddg.purchase.b2b.ui.dialog.CustomDialogListener;

final class ResetListener implements CustomDialogListener {

	private CartFragment fragment;

	ResetListener(CartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onConfirm(CustomDialog dialog) {
		this.fragment.clearCart();
		dialog.dismiss();
	}
}
