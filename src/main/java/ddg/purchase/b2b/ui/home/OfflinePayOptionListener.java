/*
 * Handles the offline row of the pay-type dialog, which CheckoutFragment hides before showing it.
 * A click would set payType "offline" while payMode stays 1. setPayTypeSelected would then clear
 * all three marks, and SubmitOrderCallback starts no payment for that combination.
 */
package ddg.purchase.b2b.ui.home;

import android.view.View;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.dialog.CustomDialog;

final class OfflinePayOptionListener implements View.OnClickListener {
    private CheckoutFragment checkoutFragment;
    private TextView ivAlipay;
    private TextView ivWeixin;
    private TextView ivMerchants;
    private CustomDialog dialog;

    OfflinePayOptionListener(CheckoutFragment checkoutFragment, TextView ivAlipay, TextView ivWeixin, TextView ivMerchants, CustomDialog dialog) {
        this.checkoutFragment = checkoutFragment;
        this.ivAlipay = ivAlipay;
        this.ivWeixin = ivWeixin;
        this.ivMerchants = ivMerchants;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        checkoutFragment.payTypeText.setText(R.string.select_pay_by_offline);
        checkoutFragment.payType = "offline";
        checkoutFragment.setPayTypeSelected(ivAlipay, ivWeixin, ivMerchants);
        dialog.dismiss();

        checkoutFragment.refreshPriceDisplay();
    }
}
