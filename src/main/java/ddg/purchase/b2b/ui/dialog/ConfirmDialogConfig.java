/*
 * Holds the settings ConfirmDialog reads in setupDialog and onClick; fields are package-private
 * and are written directly by the builder and the dialog.
 */
package ddg.purchase.b2b.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

final class ConfirmDialogConfig {
    /**
     * When true the button bar shows and button clicks act; when false ConfirmDialog hides the
     * buttons and ignores clicks.
     */
    boolean cancelable;
    boolean showAlternate;
    boolean showNeutral;
    boolean canceledOnTouchOutside = true;
    String title = null;
    String message = null;
    String positiveText = null;
    String negativeText = null;
    String neutralText = null;
    DialogInterface.OnDismissListener dismissListener = null;
    ConfirmDialogListener firstListener = null;
    ConfirmDialogListener primaryListener = null;
    ConfirmDialogListener secondaryListener = null;
    View customView = null;

    /**
     * A new config is cancelable and touch-outside cancelable by default.
     */
    ConfirmDialogConfig() {
        this.cancelable = true;
        this.showAlternate = false;
        this.showNeutral = false;
    }
}
