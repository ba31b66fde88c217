package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Header of the order detail screen; it listens for clicks on its own status text.
 */
public class OrderDetailHeadView extends LinearLayout implements View.OnClickListener {


    public OrderDetailHeadView(Context context) {
        super(context);
    }

    public OrderDetailHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderDetailHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private TextView statusText;//订单状态

    /**
     * Children exist only after super.onFinishInflate(), so every lookup comes after it.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(2131558861);
        findViewById(2131558858);
        // statusText must be assigned before the listener is attached below; a missing view here
        // makes that call throw.
        statusText = (TextView) findViewById(2131558860);
        findViewById(2131558859);
        findViewById(2131558877);
        findViewById(2131558866);
        findViewById(2131558863);
        statusText.setOnClickListener(this);
        findViewById(2131558868);
        findViewById(2131558869);
        findViewById(2131558871);
        findViewById(2131558873);
        findViewById(2131558864);
        findViewById(2131558867);
        findViewById(2131558872);
        findViewById(2131558870);
    }

    @Override
    public void onClick(View v) {

    }
}
