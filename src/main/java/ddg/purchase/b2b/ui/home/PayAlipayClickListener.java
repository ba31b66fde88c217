/*
 * Handles a click on the alipay row of the payment chooser. It sets the fragment's payment text
 * and paymentCode to "alipay", redraws the four selection markers, closes the dialog and calls
 * pay(). paymentCode must be set before pay(), because pay() reads it to send the order to
 * AliPayThread.
 */
package ddg.purchase.b2b.ui.home;

import android.view.View;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.dialog.CustomDialog;

final class PayAlipayClickListener implements View.OnClickListener {
    private OrderDetailFragment fragment;
    private TextView alipay;
    private TextView wxpay;
    private TextView offlinepay;
    private TextView textCmb;
    private CustomDialog dialog;

    PayAlipayClickListener(OrderDetailFragment fragment, TextView alipay, TextView wxpay, TextView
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
        fragment.paymentText.setText(R.string.pay_way_alipay);
        fragment.paymentCode = "alipay";
        fragment.updatePaymentSelection(alipay, wxpay, offlinepay, textCmb);
        dialog.dismiss();
        fragment.pay();
    }
}
