/*
 * Caches the views of one cart goods row. The no-arg constructor is private, so code outside the
 * class creates it through the byte constructor, as CartGoodsAdapter does with 0.
 */
package ddg.purchase.b2b.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsViewHolder {
    public ImageView image;
    public ImageView badge;
    public TextView nameView;
    public TextView sizeView;
    public TextView priceView;
    public TextView cartButton;

    private GoodsViewHolder() {
    }

    /**
     * The argument is ignored; the constructor only delegates to the private one.
     */
    GoodsViewHolder(byte unused) {
        this();
    }
}
