/*
 * Holds one public AggViewPager reference; the protected constructor means only code in this
 * package can create it.
 */
package ddg.purchase.b2b.ui.activity;

import ddg.purchase.b2b.ui.widget.AggViewPager;

public final class ViewPagerHolder {
    public AggViewPager viewPager;

    protected ViewPagerHolder() {
    }
}
