package ddg.purchase.b2b.ui.activity;

import android.view.View;

import ddg.purchase.b2b.util.AppUpdater;

/**
 * Starts downloading the app update.
 */
final class SettingsDialogListener implements View.OnClickListener {

    private SettingsActivity activity;

    SettingsDialogListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override public final void onClick(View v) {
        new AppUpdater(activity).startDownload();
    }

}
