/*
 * Loads the cancel reasons. The reply is parsed straight into the activity's reasonData, so that
 * field is replaced even when the check fails. Only a passing result fills the reasons and then
 * builds the list.
 */
package ddg.purchase.b2b.ui.activity;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.entity.CancelReasonObject;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.JsonParser;

final class CancelReasonCallback extends ApiCallback {

    private CancelOrderActivity activity;

    CancelReasonCallback(CancelOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] rawJsonData) {
        super.onSuccess(statusCode, headers, rawJsonData);
        activity.reasonData = JsonParser.getInstance().parse(rawJsonData, CancelReasonObject.class);
        if (checkResult(activity.reasonData, activity)) {
            activity.fillReasons();
            activity.setupReasonList();
        }
    }
}
