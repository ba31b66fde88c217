package ddg.purchase.b2b.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the main screen's root layout and tab bar views: tab icons, labels and the cart badge.
 */
final class TabBarViews {
    /**
     * A plain holder; every field is null until it is assigned.
     */
    RelativeLayout rootLayout;

    LinearLayout tabsLayout;
    ImageView[] images;
    TextView cartBadgeText;
    TextView[] labels;
}
