/*
 * Checks the phone number before asking the activity to request a code. The text must be
 * non-empty, exactly 11 characters long and start with 1.
 */
package ddg.purchase.b2b.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.util.CustomToast;

final class SendCodeClickListener implements View.OnClickListener {
    private CheckPhoneActivity activity;

    SendCodeClickListener(CheckPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Empty input gets the enter-phone notice, and any other failing input gets the verify
        // notice. For example, 12345678901 passes, while 1234567890 (10 characters) fails with the
        // verify notice.
        if (!TextUtils.isEmpty(activity.phoneInput.getText().toString())) {
            if (activity.phoneInput.getText().toString().length() == 11) {
                String num = activity.phoneInput.getText().toString().substring(0, 1);
                if (num.equals("1")) {
                    activity.requestVerifyCode();
                    return;
                }
            }
            CustomToast.makeToast(activity, R.string.content_input_phone_verify_notice,
                    Toast.LENGTH_SHORT).show();
        } else {
            CustomToast.makeToast(activity, R.string.content_input_phone_notice,
                    Toast.LENGTH_SHORT).show();
        }

    }
}
