/*
 * Fills the ServerSelectActivity page with an EvaluationFragment under the suggest-us title,
 * adding nothing else to its parent's behaviour.
 */
package ddg.purchase.b2b.ui.activity;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.home.EvaluationFragment;
import ddg.purchase.b2b.ui.home.OrderBaseFragment;

public class SuggestActivity extends ServerSelectActivity {

    @Override
    protected final String getPageTitle() {
        return getString(R.string.suggest_us_text);
    }

    @Override
    protected final OrderBaseFragment createFragment() {
        return new EvaluationFragment();
    }

}
