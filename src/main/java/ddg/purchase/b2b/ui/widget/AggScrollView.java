package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view of the home page; the pull-to-refresh handler checks it for being at the top.
 */
public class AggScrollView extends ScrollView {

    public AggScrollView(Context context) {
        super(context);
    }

    /**
     * Needed for inflation from layouts; with nothing overridden it behaves as a plain ScrollView.
     */
    public AggScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
