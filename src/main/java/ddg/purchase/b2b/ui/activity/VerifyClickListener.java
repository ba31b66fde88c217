/*
 * Forwards a tap on its view to the activity's submitVerification, without inspecting the view.
 */
package ddg.purchase.b2b.ui.activity;

import android.view.View;

final class VerifyClickListener implements View.OnClickListener {
    private CheckPhoneActivity activity;

    VerifyClickListener(CheckPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.submitVerification();
    }
}
