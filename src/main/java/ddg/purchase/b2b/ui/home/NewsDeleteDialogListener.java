/*
 * Confirmation handler for deleting one message: on confirm it sends ApiService.deleteMessage with
 * the id given by NewsFragment.onIdSelected, then dismisses the dialog.
 */
package ddg.purchase.b2b.ui.home;

import ddg.purchase.b2b.ui.dialog.CustomDialog;
import ddg.purchase.b2b.ui.dialog.CustomDialogListener;
import ddg.purchase.b2b.util.ApiService;

final class NewsDeleteDialogListener implements CustomDialogListener {

    /**
     * Package-visible so NewsDeleteCallback can reach the fragment's adapter and reload it.
     */
    final NewsFragment fragment;
    private int position;

    NewsDeleteDialogListener(NewsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onConfirm(CustomDialog dialog) {
        ApiService.deleteMessage(position, new NewsDeleteCallback(this));
        dialog.dismiss();
    }
}
