/*
 * A LinearLayout container whose children come from its XML layout; once inflation finishes it
 * looks up six child views by id. Each of its three constructors only forwards its arguments to
 * the LinearLayout constructor of the same shape.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ddg.purchase.b2b.R;

public class OrderCountMoneyView extends LinearLayout {
    public OrderCountMoneyView(Context context) {
        super(context);
    }

    /**
     * This two-argument form is the one a layout inflater calls when the view is declared in XML.
     */
    public OrderCountMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderCountMoneyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.id_checkbox);
        findViewById(R.id.time);
        findViewById(R.id.chronometer);
        findViewById(R.id.info);
        findViewById(R.id.notification_background);
        findViewById(R.id.app_version);
    }
}
