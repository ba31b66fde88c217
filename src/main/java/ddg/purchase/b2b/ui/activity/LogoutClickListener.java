/*
 * Starts the logout flow when the view is clicked, by handing its SettingsActivity to the static
 * SettingsActivity.requestLogout.
 */
package ddg.purchase.b2b.ui.activity;

import android.view.View;

final class LogoutClickListener implements View.OnClickListener {

    private SettingsActivity activity;

    LogoutClickListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override public final void onClick(View view) {
        SettingsActivity.requestLogout(activity);
    }

}
