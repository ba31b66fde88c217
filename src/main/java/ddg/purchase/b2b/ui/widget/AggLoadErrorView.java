/*
 * Gray, centered text view that shows a retry message and calls the idle listener when it is
 * tapped.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Load error message; a tap on it asks the listener to load again.
 */
public class AggLoadErrorView extends TextView implements View.OnClickListener {
    private OnIdleListener listener;

    public AggLoadErrorView(Context context) {
        this(context, null);
    }

    public AggLoadErrorView(Context context, AttributeSet attrs) {
        // Both constructors end here, so a view built in code and one inflated from XML get the
        // same text, color and click handling; a text given in XML is overwritten.
        super(context, attrs);
        setText("加载失败，点击重试");
        setTextColor(Color.GRAY);
        setGravity(Gravity.CENTER);
        setOnClickListener(this);
    }

    public void setOnIdleListener(OnIdleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener a tap does nothing.
        if (listener != null) {
            listener.onIdle();
        }
    }
}
