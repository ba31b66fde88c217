/*
 * Row view that sizes its title to a quarter of the screen width and swaps its background colour
 * with the selected state. Its child views are looked up in onFinishInflate. So it must be
 * inflated from a layout that contains layout_item and tv_select_title before setTitle or
 * setSelected is used.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import ddg.purchase.b2b.R;

public class SelectItemView extends LinearLayout {
    private TextView titleView;
    private View backgroundView;

    public SelectItemView(Context context) {
        super(context);
    }

    public SelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setTitle(String text) {
        titleView.setText(text);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        backgroundView = findViewById(R.id.layout_item);
        titleView = (TextView) findViewById(R.id.tv_select_title);

        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // On a 1080 px wide display the title becomes 270 px wide; integer division drops any
        // remainder.
        titleView.setWidth(width / 4);
    }

    /**
     * Calling super first keeps the view's own selected state and the children's state in step
     * before the background changes.
     */
    @Override public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            backgroundView.setBackgroundResource(R.color.select_item_background_checked);
        } else {
            backgroundView.setBackgroundResource(R.color.select_item_background_normal);
        }
    }
}
