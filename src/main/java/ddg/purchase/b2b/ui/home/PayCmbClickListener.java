/*
 * Handles a click on the merchants bank row of the payment chooser. It sets the payment text to
 * pay_merchants_bank and paymentCode to "merchants_bank", redraws the four markers and closes the
 * dialog. pay() then reads that code and opens CMBPayActivity with a payment URL.
 */
package ddg.purchase.b2b.ui.home;

import android.view.View;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.dialog.CustomDialog;

final class PayCmbClickListener implements View.OnClickListener {
    private OrderDetailFragment fragment;
    private TextView alipay;
    private TextView wxpay;
    private TextView offlinepay;
    private TextView textCmb;
    private CustomDialog dialog;

    PayCmbClickListener(OrderDetailFragment fragment, TextView alipay, TextView wxpay, TextView
            offlinepay, TextView textCmb, CustomDialog dialog) {
        this.fragment = fragment;
        this.alipay = alipay;
        this.wxpay = wxpay;
        this.offlinepay = offlinepay;
        this.textCmb = textCmb;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        fragment.paymentText.setText(R.string.pay_merchants_bank);
        fragment.paymentCode = "merchants_bank";
        fragment.updatePaymentSelection(alipay, wxpay, offlinepay, textCmb);
        dialog.dismiss();

        fragment.pay();
    }
}
