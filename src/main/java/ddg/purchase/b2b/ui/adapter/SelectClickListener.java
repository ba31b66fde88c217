/*
 * Handles a click on a cart row's empty-stock icon by reporting the tagged goods to the adapter's
 * cartSelector.
 */
package ddg.purchase.b2b.ui.adapter;

import android.view.View;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.B2BGoods;

/**
 * 是否选中事件监听
 */
final class SelectClickListener implements View.OnClickListener {

    private CartGoodsAdapter2 adapter;

    SelectClickListener(CartGoodsAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        B2BGoods goods = (B2BGoods) v.getTag(R.id.obj_tag_type);
        // The state passed is fixed at true, so this click never deselects.
        boolean isSelected = true;
        adapter.cartSelector.onGoodsClick(goods, isSelected, v);
    }
}
