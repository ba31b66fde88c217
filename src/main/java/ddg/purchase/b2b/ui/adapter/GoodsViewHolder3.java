/*
 * Holds the views of one cart row. They are looked up once when the row is inflated and kept as
 * the row's untagged tag, so CartGoodsAdapter2 can rebind recycled rows without searching for the
 * views again.
 */
package ddg.purchase.b2b.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ddg.purchase.b2b.ui.widget.AmountView;

/**
 * 购物车商品列表项的视图缓存
 */
public final class GoodsViewHolder3 {

    public ImageView thumbnail;
    public ImageView specialPriceIcon;
    public TextView buyLimitText;
    public TextView fullReduceText;
    public LinearLayout fullPlusContainer;
    public TextView fullPlusText;
    public TextView goodsNameText;
    public TextView goodsSizeText;
    public TextView priceText;
    public ImageView emptyStockIcon;
    public AmountView amountView;
    public TextView promotionText;

}
