package ddg.purchase.b2b.ui.home;

import android.view.View;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.dialog.CustomDialog;

/**
 * Dialog option for offline pay. It sets payType to "offline", which clears all ticks, but it
 * leaves payMode at 1.
 */
final class OfflinePayOptionListener implements View.OnClickListener {
    private CheckoutFragment checkoutFragment;
    private TextView tab1;
    private TextView tab2;
    private TextView tab3;
    private CustomDialog dialog;

    OfflinePayOptionListener(CheckoutFragment checkoutFragment, TextView tab1, TextView tab2, TextView tab3, CustomDialog dialog) {
        this.checkoutFragment = checkoutFragment;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        checkoutFragment.payTypeText.setText(R.string.select_pay_by_offline);
        checkoutFragment.payType = "offline";
        checkoutFragment.setPayTypeSelected(tab1, tab2, tab3);
        dialog.dismiss();

        // Because payMode stays 1, the discounted total is still shown after choosing this option.
        checkoutFragment.refreshPriceDisplay();
    }
}
