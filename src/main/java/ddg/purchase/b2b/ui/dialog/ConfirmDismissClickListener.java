/*
 * Click handler that dismisses the ConfirmDialog it was given; that dialog attaches it to its
 * close view.
 */
package ddg.purchase.b2b.ui.dialog;

import android.view.View;

final class ConfirmDismissClickListener implements View.OnClickListener {
    private ConfirmDialog dialog;

    ConfirmDismissClickListener(final ConfirmDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }
}
