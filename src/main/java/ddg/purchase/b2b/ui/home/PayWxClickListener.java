/*
 * Handles a click on the wx_ptb_app row of the payment chooser. It sets the payment text to
 * pay_weixin and stores paymentCode before pay() runs, so pay() calls payOrder with that code and
 * a WxPayCallback. The four markers are redrawn and the dialog is dismissed first.
 */
package ddg.purchase.b2b.ui.home;

import android.view.View;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.dialog.CustomDialog;

final class PayWxClickListener implements View.OnClickListener {
    private OrderDetailFragment fragment;
    private TextView alipay;
    private TextView wxpay;
    private TextView offlinepay;
    private TextView textCmb;
    private CustomDialog dialog;

    PayWxClickListener(OrderDetailFragment fragment, TextView alipay, TextView wxpay, TextView offlinepay, TextView textCmb, CustomDialog dialog) {
        this.fragment = fragment;
        this.alipay = alipay;
        this.wxpay = wxpay;
        this.offlinepay = offlinepay;
        this.textCmb=textCmb;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.paymentText.setText(R.string.pay_weixin);
        fragment.paymentCode = "wx_ptb_app";
        fragment.updatePaymentSelection(alipay, wxpay, offlinepay,textCmb);
        dialog.dismiss();
        fragment.pay();
    }
}
