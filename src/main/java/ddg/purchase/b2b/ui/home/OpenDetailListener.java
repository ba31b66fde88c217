package ddg.purchase.b2b.ui.home;

import android.view.View;

import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.ui.activity.B2BMainActivity;
import ddg.purchase.b2b.ui.dialog.CustomDialog;
import ddg.purchase.b2b.ui.dialog.CustomDialogListener;

final class OpenDetailListener implements CustomDialogListener {

	private B2BGoods goods;
	private boolean showBadge;
	private View anchorView;

	private CartFragment fragment;

	OpenDetailListener(CartFragment fragment, B2BGoods goods, boolean showBadge, View anchorView) {
		this.fragment = fragment;
		this.goods = goods;
		this.showBadge = showBadge;
		this.anchorView = anchorView;
	}

	@Override
	public void onConfirm(CustomDialog dialog) {
		this.fragment.getActivity();
		B2BMainActivity.addGoodsToCart(this.goods, this.showBadge, this.anchorView);
		dialog.dismiss();
	}
}
