/*
 * Handles the server reply to a cancel-order submission. The body is parsed into a simple result
 * and passed to the base callback's checkResult with the activity. A passing result shows a
 * thank-you toast and closes the cancel screen.
 */
package ddg.purchase.b2b.ui.activity;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.entity.SimpleResult1;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.CustomToast;
import ddg.purchase.b2b.util.JsonParser;

final class CancelOrderSubmitCallback extends ApiCallback {

    private CancelOrderActivity activity;

    CancelOrderSubmitCallback(CancelOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] rawJsonData) {
        super.onSuccess(statusCode, headers, rawJsonData);
        SimpleResult1 simpleResult = JsonParser.getInstance().parse(rawJsonData, SimpleResult1.class);
        if (checkResult(simpleResult, activity)) {
            CustomToast.makeToast(activity, "感谢你的反馈", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
