/*
 * Handles the version-check response. It parses the response as UpdateInfo and, when checkResult
 * accepts it and android_update is 1, posts the update dialog to the updater's handler so the
 * dialog is shown on that Looper's thread.
 */
package ddg.purchase.b2b.util;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.entity.UpdateInfo;
import ddg.purchase.b2b.net.ApiCallback;

final class UpdateCheckCallback extends ApiCallback {
    private AppUpdater updater;

    UpdateCheckCallback(AppUpdater updater) {
        super();
        this.updater = updater;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        super.onSuccess(statusCode, headers, response);

        UpdateInfo updateInfo = JsonParser.getInstance().parse(response, UpdateInfo.class);
        if (checkResult(updateInfo, this.updater.activity)) {
            if (updateInfo.data.android_update == 1) {
                this.updater.handler.post(new UpdateDialogRunnable(this.updater, updateInfo.data.adt_mobile_apk));
            }
        }
    }
}
