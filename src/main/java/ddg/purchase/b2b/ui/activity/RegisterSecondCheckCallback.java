/*
 * Handles the reply to a check-code send request on RegisterSecondActivity. An accepted reply
 * starts the activity's resend countdown. A rejected reply or a failed request clears the selected
 * state of the send-code view, which is the same state the countdown clears when it ends.
 */
package ddg.purchase.b2b.ui.activity;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.entity.SimpleResult1;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.JsonParser;

final class RegisterSecondCheckCallback extends ApiCallback {

    private RegisterSecondActivity activity;

    RegisterSecondCheckCallback(RegisterSecondActivity registerSecondActivity) {
        activity = registerSecondActivity;
    }

    @Override public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
        super.onSuccess(statusCode, headers, body);
        JsonParser parser = JsonParser.getInstance();
        SimpleResult1 item = parser.parse(body, SimpleResult1.class);
        if (checkResult(item, activity)) {
            RegisterSecondActivity.startCountDown(activity);
        } else {
            // No countdown runs to free the button, so it is freed here for another try.
            activity.sendCodeView.setSelected(false);
        }
    }

    /**
     * A failed request does not reach onSuccess, so the view is released here as well.
     */
    @Override public final void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        super.onFailure(statusCode, headers, body, error);
        activity.sendCodeView.setSelected(false);
    }

}
