/*
 * Plain holder for the child views ConfirmDialog looks up in onCreateDialog; each field is null
 * until that method runs, and stays null if the layout lacks the matching id.
 */
package ddg.purchase.b2b.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

final class ConfirmDialogViews {
    TextView titleView;
    ViewGroup contentContainer;
    TextView messageView;
    View buttonDivider;
    View buttonBar;
    Button negativeButton;
    Button positiveButton;
    View bottomPanel;
    Button neutralButton;
    View dismissView;
}
