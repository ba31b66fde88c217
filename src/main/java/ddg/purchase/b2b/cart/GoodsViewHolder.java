package ddg.purchase.b2b.cart;

import android.view.View;
import android.widget.TextView;

/**
 * Views of one row of the expanded cart.
 */
final class GoodsViewHolder {
    /**
     * Held as the row's tag, so findViewById runs only when a row is inflated.
     */
    TextView nameText;
    TextView goodsNumText;
    View minusButton;
    View plusButton;
}
