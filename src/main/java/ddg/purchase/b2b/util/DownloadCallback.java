/*
 * Receives the APK download. Progress updates the dialog's bar and the shared percentage, success
 * writes the response bytes to the updater's apkPath, and finish installs whatever file is at that
 * path.
 */
package ddg.purchase.b2b.util;

import cz.msebera.android.httpclient.Header;

import android.view.View;

import ddg.purchase.b2b.MyApplication;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.ui.dialog.CustomDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

final class DownloadCallback extends ApiCallback {
    private CustomDialog progressDialog;
    private UpdateDialogListener dialogListener;

    DownloadCallback(UpdateDialogListener dialogListener, CustomDialog progressDialog) {
        super();
        this.dialogListener = dialogListener;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Installs any file present at apkPath, so it relies on onSuccess having already written
        // it; a file left from an earlier download is installed as well.
        File apkFile = new File(this.dialogListener.updater.apkPath);
        if (apkFile.exists()) {
            LogUtil.logWarning("--------", "already download complete, install the latest apk now");
            CommonUtils.installApk(MyApplication.getInstance(), apkFile.getAbsolutePath());
        }
    }

    @Override
    public void onProgress(final long bytesWritten, final long contentLength) {
        super.onProgress(bytesWritten, contentLength);

        // Multiplies in long before dividing, so 512000 of 2048000 bytes gives 25; a contentLength
        // of zero or less yields 0 instead of dividing by zero.
        this.dialogListener.updater.progress = contentLength > 0 ? bytesWritten * 100 / contentLength : 0;

        this.progressDialog.getProgressBar().setProgress((int) this.dialogListener.updater.progress);
        this.progressDialog.getProgressBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        super.onSuccess(statusCode, headers, response);

        // The whole APK arrives as one byte array, so it sits in memory before being streamed to
        // disk.
        InputStream instreams = new ByteArrayInputStream(response);
        AppUpdater.saveStreamToFile(this.dialogListener.updater.apkPath, instreams);
        try {
            instreams.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
