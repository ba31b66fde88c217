/*
 * Callback for a CustomDialog button; the dialog stays open unless the callback dismisses it.
 */
package ddg.purchase.b2b.ui.dialog;

public interface CustomDialogListener {
    void onConfirm(final CustomDialog dialog);
}
