/*
 * Holds a single-row LinearLayout of items that scrolls sideways. selectItem marks one child as
 * selected and registers a layout listener built from that child. It then requests a layout, so
 * the scroll happens after the next layout pass, once positions are known.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Horizontal row of selectable items; selecting one scrolls it to the left edge once laid out.
 */
public class CustomerHorizonScrollview extends HorizontalScrollView {
    private LinearLayout container;
    private ViewTreeObserver.OnGlobalLayoutListener scrollListener;
    /**
     * -1 means nothing has been selected yet.
     */
    private int selectedIndex = -1;

    public CustomerHorizonScrollview(Context context) {
        this(context, null);
    }

    public CustomerHorizonScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void addItem(View item) {
        container.addView(item);
    }

    public void clearItems() {
        container.removeAllViews();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void selectItem(int index) {
        selectedIndex = index;
        for (int i = 0; i < container.getChildCount(); i++) {
            // Exactly one child, the one at index, ends up selected; every other child is cleared.
            container.getChildAt(i).setSelected(i == index);
        }
        // The listener from the previous selection is removed so only the latest selection's
        // scroll can run.
        getViewTreeObserver().removeOnGlobalLayoutListener(scrollListener);
        scrollListener = new ScrollToViewListener(this, container.getChildAt(index));
        getViewTreeObserver().addOnGlobalLayoutListener(scrollListener);
        // Forces a layout pass so the global layout listener fires even when nothing else changed.
        requestLayout();
    }
}
