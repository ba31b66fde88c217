/*
 * Handles the send-verification-code response for VerifyCodeFragment. Success starts the button
 * countdown, and failure shows a toast.
 */
package ddg.purchase.b2b.ui.home;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;
import ddg.purchase.b2b.R;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.CustomToast;

final class SendCodeCallback extends ApiCallback {

    final VerifyCodeFragment verifyFragment;

    SendCodeCallback(VerifyCodeFragment verifyFragment) {
        this.verifyFragment = verifyFragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseString) {
        // Starts a countdown of 60 on the button; CountdownFinishListener resets the button text
        // when it ends.
        verifyFragment.getCodeButton.startCountdown(60L,
                new CountdownFinishListener(this));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable error) {
        // Every failure shows the buyer_unexist message, whatever the status code.
        CustomToast.makeToast(verifyFragment.getActivity(), R.string.buyer_unexist,
                Toast.LENGTH_SHORT).show();
    }
}
