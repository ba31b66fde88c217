/*
 * Binds banner ad items for a pager. Each item is drawn by loading its image, and when tapped it
 * is opened as a deep link built from its type and data.
 */
package ddg.purchase.b2b.ui.home;

import android.content.Context;

import ddg.purchase.b2b.entity.AdvObject;
import ddg.purchase.b2b.ui.widget.BannerBinder;
import ddg.purchase.b2b.ui.widget.DynamicHeightImageView;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.DeepLinkHandler;

final class AdvBannerListener implements BannerBinder {

    AdvBannerListener(HomeFragment homeFragment) {
    }

    @Override
    public final void onItemClick(Context context, int position, Object item) {
        // Items must be AdvObject instances; any other type makes this cast throw.
        AdvObject adv = (AdvObject) item;
        DeepLinkHandler.openDeepLink(adv.type, adv.data);
    }

    @Override
    public final void bindItem(DynamicHeightImageView imageView, int position, Object item) {
        CommonUtils.loadImage(imageView, ((AdvObject) item).image);
    }
}
