/*
 * Caches the child views of one cart row so CartAdapter can rebind a recycled row without looking
 * them up again; it is kept as the row's view tag.
 */
package ddg.purchase.b2b.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ddg.purchase.b2b.ui.widget.AmountView;

public final class CartViewHolder {
    TextView selectView;
    ImageView thumbnail, specialPriceIcon;
    TextView goodsNameText, goodsSizeText, priceText, fullReduceText, fullPlusText, buyLimitText, totalPriceText;
    View divider;
    AmountView amountView;
    LinearLayout fullPlusContainer;
}
