/*
 * Caches the child views of one GoodsAdapter row, stored as the row's view tag.
 */
package ddg.purchase.b2b.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class GoodsViewHolder2 {
    public ImageView thumbnail;
    public ImageView promoIcon;
    public TextView nameText, priceText, deleteView,sizeText;
}
