/*
 * Handles the reply to the phone-check request sent from CheckPhoneActivity. While the request
 * runs it shows a loading dialog kept in the activity's verifyDialog field, which is created on
 * the first start and reused after that. Finish and cancel both dismiss that dialog. A reply that
 * passes checkResult shows a password-reset success toast, opens the login screen and closes the
 * activity.
 */
package ddg.purchase.b2b.ui.activity;

import cz.msebera.android.httpclient.Header;

import android.content.Intent;
import android.widget.Toast;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.SimpleResult1;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.ui.dialog.LoadingDialog;
import ddg.purchase.b2b.util.CustomToast;
import ddg.purchase.b2b.util.JsonParser;

final class CheckPhoneCallback extends ApiCallback {

    private CheckPhoneActivity activity;

    CheckPhoneCallback(CheckPhoneActivity checkPhoneActivity) {
        activity = checkPhoneActivity;
    }

    @Override public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
        super.onSuccess(statusCode, headers, body);
        JsonParser parser = JsonParser.getInstance();
        SimpleResult1 item = parser.parse(body, SimpleResult1.class);
        // Only a reply accepted by checkResult leads on; otherwise nothing more happens here and
        // the activity stays open.
        if (checkResult(item, activity.getBaseContext())) {
            CustomToast.makeToast(activity.getBaseContext(), R.string.password_reset_success, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity.getBaseContext(), LoginActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (activity.verifyDialog == null) {
            activity.verifyDialog = new LoadingDialog(activity);
        }
        activity.verifyDialog.show();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        // Relies on onStart having created the dialog; if start never ran, this throws.
        activity.verifyDialog.dismiss();
    }

    @Override
    public final void onCancel() {
        super.onCancel();
        activity.verifyDialog.dismiss();
    }

}
