/*
 * A LinearLayout that, once its XML children are inflated, looks up the child views with ids
 * action_container and action_image. Its constructors only forward to LinearLayout.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ddg.purchase.b2b.R;

public class OrderHopeTimeView extends LinearLayout {

    public OrderHopeTimeView(Context context) {
        super(context);
    }

    public OrderHopeTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderHopeTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.action_container);
        findViewById(R.id.action_image);
    }
}
