/*
 * Click handler that records in the default shared preferences that the push intro has been shown,
 * then dismisses the CustomDialog it holds.
 */
package ddg.purchase.b2b.ui.dialog;

import android.preference.PreferenceManager;
import android.view.View;

final class PushIntroClickListener implements View.OnClickListener {
    private CustomDialog dialog;

    PushIntroClickListener(final CustomDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // apply updates the preferences in memory at once and writes to disk asynchronously, so
        // the dismiss that follows does not wait on storage.
        PreferenceManager.getDefaultSharedPreferences(this.dialog.getContext()).edit().putBoolean("has_show_push_intro", true).apply();

        this.dialog.dismiss();
    }
}
