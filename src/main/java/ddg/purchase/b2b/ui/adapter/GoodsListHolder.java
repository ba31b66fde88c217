package ddg.purchase.b2b.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the views of a goods row on the checkout page, including the full-deduct gift line.
 */
final class GoodsListHolder {
    /**
     * The fullGood views make up the gift line inside fullGoodLayout; the other fields describe
     * the goods row itself.
     */
    ImageView goodsImage, specialPriceTag, fullGoodImage;
    TextView buyLimitText, fullReduceText, fullPlusText, totalPriceText, nameText, sizeText, priceText,
            originalPriceText, numberText, purchaseStateText, orderUntilText;
    TextView fullGoodName, fullGoodSize, fullGoodPrice, fullGoodNumber, fullGoodTotalPrice;
    View purchaseStateView;
    LinearLayout fullPlusLayout, fullGoodLayout;
}
