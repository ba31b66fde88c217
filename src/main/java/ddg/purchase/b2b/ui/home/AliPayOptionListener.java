package ddg.purchase.b2b.ui.home;

import android.view.View;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.dialog.CustomDialog;

/**
 * Dialog option for Alipay. It sets the pay type, updates the ticks, and closes the dialog. The
 * mode was already set to 1 when the dialog opened.
 */
final class AliPayOptionListener implements View.OnClickListener {
    private CheckoutFragment checkoutFragment;
    private TextView tab1;
    private TextView tab2;
    private TextView tab3;
    private CustomDialog dialog;

    AliPayOptionListener(CheckoutFragment checkoutFragment, TextView tab1, TextView tab2, TextView tab3, CustomDialog dialog) {
        this.checkoutFragment = checkoutFragment;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        checkoutFragment.payTypeText.setText(R.string.select_pay_by_alipay);
        checkoutFragment.payType = "alipay";
        checkoutFragment.setPayTypeSelected(tab1, tab2, tab3);
        dialog.dismiss();

        // Runs after the dialog is dismissed. The totals depend only on payMode, so the shown
        // price stays the same.
        checkoutFragment.refreshPriceDisplay();
    }
}
