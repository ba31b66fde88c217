/*
 * Click handler that dismisses the CustomDialog it holds; CustomDialog attaches it to its close
 * view.
 */
package ddg.purchase.b2b.ui.dialog;

import android.view.View;

final class CustomDismissClickListener implements View.OnClickListener {
    private CustomDialog dialog;

    CustomDismissClickListener(final CustomDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }
}
