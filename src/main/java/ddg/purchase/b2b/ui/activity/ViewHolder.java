package ddg.purchase.b2b.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of one list row so they are looked up once and reused when the row is recycled.
 */
final class ViewHolder {
    RelativeLayout rootLayout;

    LinearLayout contentLayout;
    ImageView[] images;
    TextView commentText;
    TextView[] labels;
}
