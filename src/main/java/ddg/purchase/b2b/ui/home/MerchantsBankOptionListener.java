package ddg.purchase.b2b.ui.home;

import android.view.View;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.dialog.CustomDialog;

/**
 * Dialog option for bank payment. After order creation it leads to the CMBPayActivity page. The
 * mode stays 1.
 */
final class MerchantsBankOptionListener implements View.OnClickListener {
    private CheckoutFragment checkoutFragment;
    private TextView tab1;
    private TextView tab2;
    private TextView tab3;
    private CustomDialog dialog;

    MerchantsBankOptionListener(CheckoutFragment checkoutFragment, TextView tab1, TextView tab2, TextView tab3, CustomDialog dialog) {
        this.checkoutFragment = checkoutFragment;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        checkoutFragment.payTypeText.setText(R.string.select_pay_by_merchants_bank);
        checkoutFragment.payType = "merchants_bank";
        checkoutFragment.setPayTypeSelected(tab1, tab2, tab3);
        dialog.dismiss();

        // The shown totals are unchanged, because only the pay type changed.
        checkoutFragment.refreshPriceDisplay();
    }
}
