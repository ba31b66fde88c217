/*
 * Builds and shows the update prompt when run on the handler's thread; its primary button only
 * dismisses it and its secondary button starts downloading from apkUrl.
 */
package ddg.purchase.b2b.util;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.dialog.CustomDialog;
import ddg.purchase.b2b.ui.dialog.CustomDialogBuilder;

final class UpdateDialogRunnable implements Runnable {
    private String apkUrl;
    private AppUpdater updater;

    UpdateDialogRunnable(AppUpdater updater, String apkUrl) {
        this.updater = updater;
        this.apkUrl = apkUrl;
    }

    @Override
    public void run() {
        // Skipped when the activity reference is null, since showing the dialog needs its fragment
        // manager.
        if (updater.activity != null) {
            CustomDialog dialog = new CustomDialogBuilder()
                    .setTitleVisible(true)
                    .setTitle(R.string.new_version)
                    .setSubtitle(R.string.if_start_download)
                    .setPositiveText(R.string.negative)
                    .setPrimaryListener(new DialogDismissListener(updater))
                    .setNegativeText(R.string.determine)
                    .setSecondaryListener(new UpdateDialogListener(updater, apkUrl))
                    .build();
            // The tag names this dialog instance within the activity's fragment manager.
            dialog.show(updater.activity.getSupportFragmentManager(), "TAG_NORMAL_UPDATE_DIALOG");
        }
    }
}
