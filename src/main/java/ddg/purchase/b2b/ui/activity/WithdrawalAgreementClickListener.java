package ddg.purchase.b2b.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the withdrawal agreement page with its title and type 1.
 */
final class WithdrawalAgreementClickListener implements View.OnClickListener {

    private SettingsActivity activity;

    WithdrawalAgreementClickListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override public final void onClick(View v) {
        Intent intent = new Intent(activity, WithdrawalAgreementActivity.class);
        intent.putExtra("EXTRA_TITLE", activity.getString(2131165240));
        intent.putExtra("EXTRA_TYPE", 1);
        activity.startActivity(intent);
    }

}
