package ddg.purchase.b2b.ui.activity;

import android.view.View;

/**
 * Delegates the click to a handler in the settings activity.
 */
final class SettingsClickListener implements View.OnClickListener {

    private SettingsActivity activity;

    SettingsClickListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override public final void onClick(View view) {
        SettingsActivity.requestLogout(activity);
    }

}
