package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row view for an order's count and money figures; children are looked up once the XML has been
 * inflated.
 */
public class OrderCountMoneyView extends LinearLayout {
    public OrderCountMoneyView(Context context) {
        super(context);
    }

    public OrderCountMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderCountMoneyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        // Children only exist after inflation, so lookups must follow this call.
        super.onFinishInflate();
        findViewById(2131558621);
        findViewById(2131558889);
        findViewById(2131558890);
        findViewById(2131558891);
        findViewById(2131558893);
        findViewById(2131558700);
    }
}
