/*
 * Shows a WebFragment in a ServerSelectActivity page whose title comes from the intent.
 */
package ddg.purchase.b2b.ui.activity;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.home.OrderBaseFragment;
import ddg.purchase.b2b.ui.home.WebFragment;

public class TitledFragmentActivity extends ServerSelectActivity {

    @Override
    protected final String getPageTitle() {
        // Any extras at all select the title extra, even when that key is missing; the default
        // string is used only when there are no extras.
        if (getIntent().getExtras() != null) {
            return getIntent().getStringExtra("title");
        } else {
            return getString(R.string.activities);
        }
    }

    @Override
    protected OrderBaseFragment createFragment() {
        return new WebFragment();
    }

}
