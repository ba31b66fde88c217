/*
 * Binds banner pages on the goods detail screen by passing each item, cast to String, with its
 * view to CommonUtils.loadImage. Clicks on pages do nothing.
 */
package ddg.purchase.b2b.ui.home;

import android.content.Context;

import ddg.purchase.b2b.ui.widget.BannerBinder;
import ddg.purchase.b2b.ui.widget.DynamicHeightImageView;
import ddg.purchase.b2b.util.CommonUtils;

class BannerImageLoader implements BannerBinder {
    BannerImageLoader(GoodsDetailFragment fragment) {}

    @Override
    public void onItemClick(Context context, int position, Object item) {}

    @Override public void bindItem(DynamicHeightImageView view, int position, Object item) {
        CommonUtils.loadImage(view, (String) item);
    }
}
