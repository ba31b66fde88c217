/*
 * Builds the order summary as a vertical list of text lines: the supplier, one line per goods,
 * then the goods total, the shipping fee and a red amount line. setOrderState can later relabel
 * that amount line without the rest of the detail.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.OrderDetailResult;
import ddg.purchase.b2b.entity.OrderInfo;

import java.util.Locale;

/**
 * Order summary: supplier, one line per goods, goods total, shipping and the order amount, whose
 * label says whether it is still to be paid (state 10).
 */
public class CartSubmitDetailView extends LinearLayout {
    private TextView amountView;
    private float orderAmount;

    public CartSubmitDetailView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 10dp of padding is turned into pixels by the screen density and truncated.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void setOrderDetail(OrderDetailResult detail) {
        // Clearing first lets repeated calls replace the summary instead of adding to it.
        removeAllViews();
        OrderInfo order = detail.data.order;
        addLine(detail.data.s_info.s_name, Color.BLACK);
        for (B2BGoods goods : detail.data.extend_order_goods) {
            addLine(goods.goods_name + " ×" + goods.goods_num + "  " + money(goods.goods_pay_price), Color.DKGRAY);
        }
        addLine("商品总额  " + money(order.goods_amount), Color.DKGRAY);
        addLine("运费  " + money(order.shipping_fee), Color.DKGRAY);
        // The amount is kept so that setOrderState can rebuild the label alone when only the state
        // changes.
        orderAmount = order.order_amount;
        amountView = addLine("", Color.RED);
        setOrderState(order.order_state);
    }

    public void setOrderState(int state) {
        // Before any setOrderDetail there is no amount line, and the call does nothing.
        if (amountView != null) {
            amountView.setText((state == 10 ? "待付金额  " : "订单金额  ") + money(orderAmount));
        }
    }

    private TextView addLine(String text, int color) {
        TextView line = new TextView(getContext());
        line.setText(text);
        line.setTextColor(color);
        addView(line);
        return line;
    }

    private static String money(float value) {
        // For example, 12.5 gives "¥12.50".
        return String.format(Locale.CHINA, "¥%.2f", value);
    }
}
