package ddg.purchase.b2b.ui.activity;

import android.view.View;

import ddg.purchase.b2b.util.AppUpdater;

/**
 * Asks the updater to check the server for a newer app version.
 */
final class CheckUpdateClickListener implements View.OnClickListener {

    private SettingsActivity activity;

    CheckUpdateClickListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override public final void onClick(View v) {
        // A new updater is built on every click, so no state from an earlier check carries over.
        new AppUpdater(activity).checkForUpdate();
    }

}
