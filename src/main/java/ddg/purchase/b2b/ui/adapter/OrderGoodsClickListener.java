/*
 * Forwards a click on an order row's delete image to the adapter's CartItemListener with the
 * tagged goods and true, skipping it when the callback or the tag is null.
 */
package ddg.purchase.b2b.ui.adapter;

import android.view.View;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.B2BGoods;

final class OrderGoodsClickListener implements View.OnClickListener {
    private OrderGoodsAdapter adapter;

    OrderGoodsClickListener(OrderGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.callback != null && v.getTag(R.id.tag_entity) != null) {
            adapter.callback.onGoodsClick((B2BGoods) v.getTag(R.id.tag_entity), true, v);
        }
    }
}
