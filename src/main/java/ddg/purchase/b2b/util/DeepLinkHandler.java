/*
 * Opens a screen for a link type and target: goods and good_class parse the target as an int, url
 * passes it on as a web address, and any other type does nothing.
 */
package ddg.purchase.b2b.util;

import android.content.Context;
import android.content.Intent;

import ddg.purchase.b2b.MyApplication;
import ddg.purchase.b2b.ui.activity.B2BGoodsDetailActivity;
import ddg.purchase.b2b.ui.activity.B2BMainActivity;
import ddg.purchase.b2b.ui.activity.HomeWebActivity;

public final class DeepLinkHandler {

    public static void openDeepLink(String linkType, String target) {
        Context appContext = MyApplication.getInstance().getActivity();
        Intent intent;
        // A null linkType throws here, and a non-numeric target makes parseInt throw in the first
        // two branches.
        if (linkType.equals("goods")) {
            intent = new Intent(appContext, B2BGoodsDetailActivity.class);
            intent.putExtra("sid", SharedPrefs.getStoreId());
            intent.putExtra("goods_id", Integer.parseInt(target));
            appContext.startActivity(intent);
        } else if (linkType.equals("good_class")) {
            intent = new Intent(appContext, B2BMainActivity.class);
            intent.putExtra("EXTRA_PAGE_INDEX", 1);
            // The class id travels through the shared static field, which is set before the main
            // screen starts at page index 1.
            AppConfig.selectedGoodClass = Integer.parseInt(target);
            appContext.startActivity(intent);
        } else if (linkType.equals("url")) {
            intent = new Intent(appContext, HomeWebActivity.class);
            intent.putExtra("dataUrl", target);
            appContext.startActivity(intent);
        }
    }
}
