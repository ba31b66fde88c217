package ddg.purchase.b2b.util;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.entity.UpdateInfo;
import ddg.purchase.b2b.net.ApiCallback;

/**
 * Asks the shop server for the current app version; with onlyNewer set the callback is told only
 * when the server offers a newer one.
 */
public final class UpdateChecker {

    public static void checkUpdate(final boolean onlyNewer, final UpdateCallback callback) {
        ApiService.getAppVersion(new ApiCallback() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                super.onSuccess(statusCode, headers, response);
                UpdateInfo info = JsonParser.getInstance().parse(response, UpdateInfo.class);
                if (!onlyNewer || info != null && info.isOk() && info.data.android_update == 1) {
                    callback.onDone();
                }
            }
        });
    }
}
