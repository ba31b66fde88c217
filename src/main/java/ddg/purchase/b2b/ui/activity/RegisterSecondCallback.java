/*
 * Handles the reply to the final registration step on RegisterSecondActivity: an accepted reply
 * opens RegisterSuccessActivity, and any other reply shows the server's message in a short toast.
 * The second activity is not finished here, so it stays below the success screen.
 */
package ddg.purchase.b2b.ui.activity;

import cz.msebera.android.httpclient.Header;

import android.content.Intent;
import android.widget.Toast;

import ddg.purchase.b2b.entity.SimpleResult1;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.CustomToast;
import ddg.purchase.b2b.util.JsonParser;

final class RegisterSecondCallback extends ApiCallback {

    private RegisterSecondActivity activity;

    RegisterSecondCallback(RegisterSecondActivity registerSecondActivity) {
        activity = registerSecondActivity;
    }

    @Override public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
        super.onSuccess(statusCode, headers, body);
        SimpleResult1 item = JsonParser.getInstance().parse(body, SimpleResult1.class);
        if (checkResult(item, activity)) {
            Intent intent = new Intent(activity, RegisterSuccessActivity.class);
            activity.startActivity(intent);
        } else {
            CustomToast.makeToast(activity, item.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
