/*
 * Confirm action that only dismisses the dialog; the update prompt uses it for its primary button,
 * which closes the prompt without downloading.
 */
package ddg.purchase.b2b.util;

import ddg.purchase.b2b.ui.dialog.CustomDialog;
import ddg.purchase.b2b.ui.dialog.CustomDialogListener;

final class DialogDismissListener implements CustomDialogListener {
    DialogDismissListener(AppUpdater updater) {
    }

    @Override
    public void onConfirm(CustomDialog dialog) {
        dialog.dismiss();
    }
}
