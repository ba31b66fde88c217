/*
 * Confirm handler that only closes the dialog; the detail screen sets it as the secondary button
 * of the call dialog.
 */
package ddg.purchase.b2b.ui.home;

import ddg.purchase.b2b.ui.dialog.CustomDialog;
import ddg.purchase.b2b.ui.dialog.CustomDialogListener;

final class DismissDialogListener implements CustomDialogListener {
    DismissDialogListener(GoodsDetailFragment fragment) {}

    @Override public void onConfirm(CustomDialog dialog) {
        dialog.dismiss();
    }
}
