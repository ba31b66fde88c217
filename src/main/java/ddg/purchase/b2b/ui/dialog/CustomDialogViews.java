/*
 * Plain holder for the child views CustomDialog binds in onCreateDialog; each field is null until
 * then, and stays null if the custom layout lacks the matching id.
 */
package ddg.purchase.b2b.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

final class CustomDialogViews {
    TextView titleView;
    EditText inputView;
    View buttonDivider;
    View buttonBar;
    View customContainer;
    TextView subtitleView;
    /**
     * Receives the config's custom view; customContainer is the separate outer view that
     * setupDialog hides when there is none.
     */
    ViewGroup customViewContainer;
    Button negativeButton;
    Button positiveButton;
    View footerView;
    FrameLayout headerFrame;
    LinearLayout leftPanel;
    LinearLayout rightPanel;
    ImageView pushIntroButton;
    View closeButton;
    ProgressBar progressBar;
}
