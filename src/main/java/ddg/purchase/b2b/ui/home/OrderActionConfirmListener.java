/*
 * Runs the order action chosen when a ConfirmDialog is confirmed. The code fixed at construction
 * selects cancel (1), delete (2) or confirm receipt (3) on the fragment. The dialog is dismissed
 * afterwards in every case, so an unknown code only closes it.
 */
package ddg.purchase.b2b.ui.home;

import ddg.purchase.b2b.ui.dialog.ConfirmDialog;
import ddg.purchase.b2b.ui.dialog.ConfirmDialogListener;

final class OrderActionConfirmListener implements ConfirmDialogListener {
    private int action;
    private OrderDetailFragment fragment;

    OrderActionConfirmListener(OrderDetailFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onConfirm(ConfirmDialog dialog) {
        switch (action) {
            case 1:
                fragment.cancelOrder();
                break;
            case 2:
                fragment.deleteOrder();
                break;
            case 3:
                fragment.confirmReceipt();
                break;
        }
        dialog.dismiss();
    }
}
