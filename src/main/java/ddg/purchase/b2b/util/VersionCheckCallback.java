/*
 * Handles the server's answer to the version request and calls UpdateCallback.onDone when the
 * answer fits the mode chosen in UpdateChecker.
 */
package ddg.purchase.b2b.util;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.entity.UpdateInfo;
import ddg.purchase.b2b.net.ApiCallback;

final class VersionCheckCallback extends ApiCallback {
    private boolean onlyNewer;
    private UpdateCallback callback;

    VersionCheckCallback(boolean onlyNewer, UpdateCallback callback) {
        super();
        this.onlyNewer = onlyNewer;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        super.onSuccess(statusCode, headers, response);
        UpdateInfo info = JsonParser.getInstance().parse(response, UpdateInfo.class);
        // && binds tighter than ||. Without onlyNewer, every successful response calls back, even
        // when parsing gave null. With onlyNewer, the info must parse, be ok and have
        // android_update equal to 1.
        if (!onlyNewer || info != null && info.isOk() && info.data.android_update == 1) {
            callback.onDone();
        }
    }
}
