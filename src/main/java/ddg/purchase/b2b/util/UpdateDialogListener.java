/*
 * Starts the APK download when the update dialog's secondary button fires, passing that same
 * dialog to DownloadCallback so its progress bar tracks the download.
 */
package ddg.purchase.b2b.util;

import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.ui.dialog.CustomDialog;
import ddg.purchase.b2b.ui.dialog.CustomDialogListener;

final class UpdateDialogListener implements CustomDialogListener {
    /**
     * Package-visible so DownloadCallback can reach apkPath and progress.
     */
    final AppUpdater updater;
    private String apkUrl;

    UpdateDialogListener(AppUpdater updater, String apkUrl) {
        this.updater = updater;
        this.apkUrl = apkUrl;
    }

    @Override
    public void onConfirm(CustomDialog progressDialog) {
        ApiCallback callback = new DownloadCallback(this, progressDialog);
        ApiService.sendUrl(this.apkUrl, callback);
    }
}
