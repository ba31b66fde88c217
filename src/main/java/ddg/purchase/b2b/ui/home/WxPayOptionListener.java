package ddg.purchase.b2b.ui.home;

import android.view.View;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.dialog.CustomDialog;

/**
 * Dialog option for WeChat pay. Like the Alipay option, it changes only the type, and the mode
 * stays at 1.
 */
final class WxPayOptionListener implements View.OnClickListener {
    private CheckoutFragment checkoutFragment;
    private TextView tab1;
    private TextView tab2;
    private TextView tab3;
    private CustomDialog dialog;

    WxPayOptionListener(CheckoutFragment checkoutFragment, TextView tab1, TextView tab2, TextView tab3, CustomDialog dialog) {
        this.checkoutFragment = checkoutFragment;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        checkoutFragment.payTypeText.setText(R.string.select_pay_by_wx);
        checkoutFragment.payType = "wx_ptb_app";
        checkoutFragment.setPayTypeSelected(tab1, tab2, tab3);
        dialog.dismiss();

        // Refreshes the display, but the shown price does not change, because payMode is still 1.
        checkoutFragment.refreshPriceDisplay();
    }
}
