/*
 * Handles a click on the offline row of the payment chooser. It sets the payment text to
 * shipping_payment and paymentCode to "offline", redraws the four markers, dismisses the dialog
 * and calls pay(). For this code, pay() sends payOrder with the order's pay_sn and an
 * OrderRefreshCallback.
 */
package ddg.purchase.b2b.ui.home;

import android.view.View;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.dialog.CustomDialog;

final class PayOfflineClickListener implements View.OnClickListener {
    private OrderDetailFragment fragment;
    private TextView alipay;
    private TextView wxpay;
    private TextView offlinepay;
    private TextView cmbpay;
    private CustomDialog dialog;

    PayOfflineClickListener(OrderDetailFragment fragment, TextView alipay, TextView wxpay, TextView offlinepay, TextView textCmb, CustomDialog dialog) {
        this.fragment = fragment;
        this.alipay = alipay;
        this.wxpay = wxpay;
        this.offlinepay = offlinepay;
        this.cmbpay=textCmb;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.paymentText.setText(R.string.shipping_payment);
        fragment.paymentCode = "offline";
        fragment.updatePaymentSelection(alipay, wxpay, offlinepay,cmbpay);
        dialog.dismiss();
        fragment.pay();
    }
}
