/*
 * Opens WithdrawalAgreementActivity from the settings screen, passing the about string as
 * EXTRA_TITLE, which that activity uses as its page title, and 1 as EXTRA_TYPE.
 */
package ddg.purchase.b2b.ui.activity;

import android.content.Intent;
import android.view.View;

import ddg.purchase.b2b.R;

final class WithdrawalAgreementClickListener implements View.OnClickListener {

    private SettingsActivity activity;

    WithdrawalAgreementClickListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override public final void onClick(View v) {
        Intent intent = new Intent(activity, WithdrawalAgreementActivity.class);
        intent.putExtra("EXTRA_TITLE", activity.getString(R.string.about));
        intent.putExtra("EXTRA_TYPE", 1);
        activity.startActivity(intent);
    }

}
