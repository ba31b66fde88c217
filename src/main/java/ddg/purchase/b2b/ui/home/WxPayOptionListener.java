/*
 * Handles the wx_ptb_app row of the pay-type dialog: it stores that payType, updates the row text
 * and marks, closes the dialog and redraws the totals. SubmitOrderCallback later uses this payType
 * to request payment data through WxPayCallback2.
 */
package ddg.purchase.b2b.ui.home;

import android.view.View;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.dialog.CustomDialog;

final class WxPayOptionListener implements View.OnClickListener {
    private CheckoutFragment checkoutFragment;
    private TextView ivAlipay;
    private TextView ivWeixin;
    private TextView ivMerchants;
    private CustomDialog dialog;

    WxPayOptionListener(CheckoutFragment checkoutFragment, TextView ivAlipay, TextView ivWeixin, TextView ivMerchants, CustomDialog dialog) {
        this.checkoutFragment = checkoutFragment;
        this.ivAlipay = ivAlipay;
        this.ivWeixin = ivWeixin;
        this.ivMerchants = ivMerchants;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        checkoutFragment.payTypeText.setText(R.string.select_pay_by_wx);
        checkoutFragment.payType = "wx_ptb_app";
        checkoutFragment.setPayTypeSelected(ivAlipay, ivWeixin, ivMerchants);
        dialog.dismiss();

        checkoutFragment.refreshPriceDisplay();
    }
}
