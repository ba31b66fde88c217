/*
 * Fills the two hooks of ServerSelectActivity with a title from R.string.news_list and a new
 * NewsFragment on each call; both overrides are final.
 */
package ddg.purchase.b2b.ui.activity;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.home.NewsFragment;
import ddg.purchase.b2b.ui.home.OrderBaseFragment;

/**
 * 新闻列表
 */
public class NewsListActivity extends ServerSelectActivity{

    @Override
    protected final String getPageTitle() {
        return getString(R.string.news_list);
    }

    @Override
    protected final OrderBaseFragment createFragment() {
        return new NewsFragment();
    }
}
