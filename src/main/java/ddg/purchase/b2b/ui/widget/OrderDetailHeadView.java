/*
 * A LinearLayout header that looks up child views by id after its XML children are inflated. It
 * keeps the TextView under btn_sign_order in statusText and registers itself as that view's click
 * listener, so taps on it reach its onClick method.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ddg.purchase.b2b.R;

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

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.id_select);
        findViewById(R.id.tab_text);
        // The view under btn_sign_order must exist and be a TextView, else the cast fails or the
        // listener registration below throws on null.
        statusText = (TextView) findViewById(R.id.btn_sign_order);
        findViewById(R.id.cart_goods_count);
        findViewById(R.id.message_content);
        findViewById(R.id.goods_count);
        findViewById(R.id.good_price);
        // This needs statusText assigned above; passing this routes taps on that text to onClick.
        statusText.setOnClickListener(this);
        findViewById(R.id.masonry_item_title);
        findViewById(R.id.error_view);
        findViewById(R.id.id_goods_select);
        findViewById(R.id.message_type);
        findViewById(R.id.go_cart);
        findViewById(R.id.masonry_item_img);
        findViewById(R.id.goods_subtotal);
        findViewById(R.id.btn_load_reapplication);
    }

    @Override
    public void onClick(View v) {

    }
}
