/*
 * Forwards a cart button click to the owning adapter's cartListener. It passes the goods from the
 * view's tag_goods tag, the flag true and the clicked view. Nothing happens when no listener is
 * set or the tag is missing.
 */
package ddg.purchase.b2b.ui.adapter;

import android.view.View;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.B2BGoods;

final class CartGoodsClickListener implements View.OnClickListener {

    private CartGoodsAdapter owner;

    CartGoodsClickListener(CartGoodsAdapter cartGoodsAdapter) {
        owner = cartGoodsAdapter;
    }

    @Override
    public final void onClick(View view) {
        if (owner.cartListener != null && view.getTag(R.id.tag_goods) != null) {
            owner.cartListener.onGoodsClick((B2BGoods) view.getTag(R.id.tag_goods), true, view);
        }
    }
}
