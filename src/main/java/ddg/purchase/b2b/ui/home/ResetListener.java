package ddg.purchase.b2b.ui.home;

import ddg.purchase.b2b.ui.dialog.CustomDialog;
import ddg.purchase.b2b.ui.dialog.CustomDialogListener;

final class ResetListener implements CustomDialogListener {

	private CartFragment mf;

	ResetListener(CartFragment mf) {
		this.mf = mf;
	}

	@Override
	public void onConfirm(CustomDialog dialog) {
		this.mf.clearCart();
		dialog.dismiss();
	}
}
