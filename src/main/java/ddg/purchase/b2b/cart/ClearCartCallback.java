package ddg.purchase.b2b.cart;

import ddg.purchase.b2b.ui.dialog.ConfirmDialog;
import ddg.purchase.b2b.ui.dialog.ConfirmDialogListener;

/**
 * Clears the cart of a CartLayout once the user confirms.
 */
final class ClearCartCallback implements ConfirmDialogListener {
    private CartLayout layout;

    ClearCartCallback(CartLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onConfirm(ConfirmDialog dialog) {
        // The cart is cleared first, so the dialog closes only after clearCart returns.
        layout.clearCart();
        dialog.dismiss();
    }
}
