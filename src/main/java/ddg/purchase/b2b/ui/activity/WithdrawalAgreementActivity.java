/*
 * Shows a WebViewFragment in a ServerSelectActivity page titled by the EXTRA_TITLE intent extra,
 * which WithdrawalAgreementClickListener sets.
 */
package ddg.purchase.b2b.ui.activity;

import ddg.purchase.b2b.ui.home.OrderBaseFragment;
import ddg.purchase.b2b.ui.home.WebViewFragment;

public class WithdrawalAgreementActivity extends ServerSelectActivity {

    @Override
    protected final String getPageTitle() {
        return getIntent().getStringExtra("EXTRA_TITLE");
    }

    @Override
    protected final OrderBaseFragment createFragment() {
        return WebViewFragment.newInstance();
    }

}
