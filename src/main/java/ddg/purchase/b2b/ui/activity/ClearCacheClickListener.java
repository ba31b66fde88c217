/*
 * Asks for confirmation before clearing the app's stored data, showing a dialog with no title from
 * SettingsActivity whose confirm action is ClearCacheConfirmListener.
 */
package ddg.purchase.b2b.ui.activity;

import android.view.View;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.dialog.CustomDialog;
import ddg.purchase.b2b.ui.dialog.CustomDialogBuilder;

final class ClearCacheClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    ClearCacheClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override public final void onClick(View view) {
        CustomDialogBuilder builder = new CustomDialogBuilder();
        // The positive slot carries the cancel label and the negative slot the ok label; the clear
        // runs only through the secondary listener.
        builder.setTitleVisible(false).setSubtitle(R.string.cache_clear)
                .setPositiveText(R.string.cancel)
                .setNegativeText(R.string.ok)
                .setSecondaryListener(new ClearCacheConfirmListener(this));
        CustomDialog dialog = builder.build();
        dialog.showDialog(activity.getSupportFragmentManager());
    }

}
