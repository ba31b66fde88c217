/*
 * Caches the child views of one OrderGoodsAdapter row, kept as the row's view tag.
 */
package ddg.purchase.b2b.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class OrderGoodsViewHolder {
    public ImageView thumbnail, promoIcon, deleteView;
    public LinearLayout tagContainer;
    public TextView nameText, priceText, sizeText;
}
