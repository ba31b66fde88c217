/*
 * Handles the Alipay row of the pay-type dialog built in CheckoutFragment. It records "alipay" as
 * payType, updates the pay-type text and the selection marks, closes the dialog and redraws the
 * totals.
 */
package ddg.purchase.b2b.ui.home;

import android.view.View;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.dialog.CustomDialog;

final class AliPayOptionListener implements View.OnClickListener {
    private CheckoutFragment checkoutFragment;
    private TextView ivAlipay;
    private TextView ivWeixin;
    private TextView ivMerchants;
    private CustomDialog dialog;

    AliPayOptionListener(CheckoutFragment checkoutFragment, TextView ivAlipay, TextView ivWeixin, TextView ivMerchants, CustomDialog dialog) {
        this.checkoutFragment = checkoutFragment;
        this.ivAlipay = ivAlipay;
        this.ivWeixin = ivWeixin;
        this.ivMerchants = ivMerchants;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        checkoutFragment.payTypeText.setText(R.string.select_pay_by_alipay);
        checkoutFragment.payType = "alipay";
        checkoutFragment.setPayTypeSelected(ivAlipay, ivWeixin, ivMerchants);
        dialog.dismiss();

        // Totals depend on payMode rather than payType. The dialog's opener has already set
        // payMode to 1, so this redraws the discounted figures.
        checkoutFragment.refreshPriceDisplay();
    }
}
