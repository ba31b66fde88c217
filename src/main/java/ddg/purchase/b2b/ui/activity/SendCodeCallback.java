/*
 * Handles the reply to a verification-code request. An ok result shows the sent notice and starts
 * a fresh countdown in the activity; otherwise the server's message is shown.
 */
package ddg.purchase.b2b.ui.activity;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.SimpleResult1;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.CustomToast;
import ddg.purchase.b2b.util.JsonParser;

final class SendCodeCallback extends ApiCallback {
    private CheckPhoneActivity activity;

    SendCodeCallback(CheckPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] rawJsonData) {
        super.onSuccess(statusCode, headers, rawJsonData);
        SimpleResult1 simpleResult = JsonParser.getInstance().parse(rawJsonData, SimpleResult1.class);
        if (simpleResult.isOk()) {
            CustomToast.makeToast(activity, activity.getResources().getString(R.string.sendcode_success), Toast.LENGTH_LONG).show();
            // Counts down 60000 ms with a tick every 1000 ms, about 60 ticks. The new timer
            // replaces whatever the activity's countDownTimer field held.
            activity.countDownTimer = new CheckPhoneCountDownTimer(activity, 60000L, 1000L);
            activity.countDownTimer.start();
        } else {
            CustomToast.makeToast(activity, simpleResult.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
    }
}
