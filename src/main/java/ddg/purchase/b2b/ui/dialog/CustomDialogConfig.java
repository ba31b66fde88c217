package ddg.purchase.b2b.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Defaults: title and buttons shown, cancelable, dismissed on touch outside, no close button; a
 * null button text makes the dialog use its default string.
 */
final class CustomDialogConfig {
    boolean titleVisible = true;
    boolean buttonsVisible = true;
    boolean closeVisible;
    boolean cancelable = true;
    boolean canceledOnTouchOutside = true;
    /**
     * Left at the int default of 0 unless it is set.
     */
    int progress;
    String title;
    String subtitle;
    String positiveText;
    String negativeText;
    /**
     * The custom view, the three button listeners and the dismiss listener all stay null unless
     * set.
     */
    View customView;
    CustomDialogListener primaryListener;
    CustomDialogListener secondaryListener;
    CustomDialogListener neutralListener;
    DialogInterface.OnDismissListener dismissListener;
}
