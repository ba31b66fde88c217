/*
 * Forwards a click on a goods row's delete view to the adapter's CartItemListener with the goods
 * from its tag_entity tag and true, doing nothing if the callback or the tag is missing.
 */
package ddg.purchase.b2b.ui.adapter;

import android.view.View;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.B2BGoods;

final class GoodsClickListener implements View.OnClickListener {
    private GoodsAdapter adapter;

    GoodsClickListener(GoodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.callback != null && v.getTag(R.id.tag_entity) != null) {
            adapter.callback.onGoodsClick((B2BGoods) v.getTag(R.id.tag_entity), true, v);
        }
    }
}
