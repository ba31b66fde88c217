/*
 * Callback for a ConfirmDialog's positive button; the dialog is not dismissed on the caller's
 * behalf.
 */
package ddg.purchase.b2b.ui.dialog;

public interface ConfirmDialogListener {
    void onConfirm(final ConfirmDialog dialog);
}
