/*
 * Receives the home page request result and fills the home fragment from it. On success the parsed
 * entity is stored on the fragment and the loading UI is reset. Once checkResult passes, the
 * supplier info is saved, and the banner, category grid and recommendation sections are each shown
 * only when their part of the data is present. On failure the error view replaces the search bar
 * and refresh area. The fragment's fields are read and written directly, so its views must exist
 * before a response arrives.
 */
package ddg.purchase.b2b.ui.home;

import android.view.View;

import ddg.purchase.b2b.entity.B2BHomeEntity;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.ui.adapter.CategoryAdapter;
import ddg.purchase.b2b.ui.widget.HomeRecommendView;
import ddg.purchase.b2b.util.CartPrefs;
import ddg.purchase.b2b.util.JsonParser;

final class HomeDataCallback extends ApiCallback {


     /**
      * Package-visible so CategoryClickListener can reach the fragment's activity and parsed
      * entity through this callback.
      */
     final HomeFragment homeFragment;

     HomeDataCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers,
                                byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // The entity is stored before any check, so the fragment keeps the latest parse even when
        // checkResult rejects it.
        homeFragment.homeEntity = JsonParser.getInstance().parse(responseBody, B2BHomeEntity.class);
        // The progress dialog is dismissed and the search bar and refresh area are shown again (in place
        // of the error view of an earlier failure) before the result check, so this happens even
        // when the check fails.
        homeFragment.progressDialog.dismiss();
        homeFragment.searchBar.setVisibility(View.VISIBLE);
        homeFragment.errorView.setVisibility(View.GONE);
        homeFragment.refreshLayout.setVisibility(View.VISIBLE);
        if (checkResult(homeFragment.homeEntity, homeFragment.getActivity())) {
            if (homeFragment.homeEntity.data != null && homeFragment.homeEntity.data.s_info != null) {
                CartPrefs.saveSupplierInfo(homeFragment.homeEntity.data.s_info);
            }
            if (homeFragment.homeEntity.data != null) {
                if (homeFragment.homeEntity.data.adv != null) {
                    homeFragment.bannerPager.setVisibility(View.VISIBLE);
                    homeFragment.bannerPager.setData(homeFragment.homeEntity.data.adv);
                    homeFragment.bannerPager.start();
                }
                if (homeFragment.homeEntity.data.category != null) {
                    homeFragment.gridView.setVisibility(View.VISIBLE);
                    CategoryAdapter adapter = new CategoryAdapter(homeFragment.homeEntity.data.category);
                    homeFragment.gridView.setAdapter(adapter);
                    homeFragment.gridView.setOnItemClickListener(new CategoryClickListener(this));
                }
                // The recommendation section needs a non-null, non-empty list; otherwise the new
                // product button and loading layout are hidden below.
                if (homeFragment.homeEntity.data.class_banner_goods != null && homeFragment.homeEntity.data.class_banner_goods.size() > 0) {
                    homeFragment.newProductButton.setVisibility(View.VISIBLE);
                    homeFragment.loadingLayout.setVisibility(View.VISIBLE);
                    // Old recommendation views are removed first so that a refresh does not stack
                    // a second set under the first.
                    homeFragment.loadingLayout.removeAllViews();
                    int count = homeFragment.homeEntity.data.class_banner_goods.size();
                    for (int i = 0; i < count; i++) {
                        // recommendView is overwritten on every pass, so with three entries three
                        // views are added and the field ends up holding the third.
                        homeFragment.recommendView = new HomeRecommendView(homeFragment.getActivity());
                        homeFragment.recommendView.bindData(homeFragment.homeEntity.data.class_banner_goods.get(i), homeFragment);
                        homeFragment.loadingLayout.addView(homeFragment.recommendView);
                    }
                    // Returning here skips the two hide calls below, which run only when the list
                    // is null or empty.
                    return;
                }
                homeFragment.newProductButton.setVisibility(View.GONE);
                homeFragment.loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers,
                                byte[] responseBody, Throwable error) {
        // The fragment's homeEntity is not touched here, so it keeps whatever an earlier success
        // stored.
        homeFragment.errorView.setVisibility(View.VISIBLE);
        homeFragment.refreshLayout.setVisibility(View.GONE);
        homeFragment.searchBar.setVisibility(View.GONE);
        homeFragment.progressDialog.dismiss();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        // Stops a pull-to-refresh spinner that would otherwise keep running once the request is
        // over.
        if (homeFragment.refreshLayout.isRefreshing()) {
            homeFragment.refreshLayout.refreshComplete();
        }
    }
}
