/*
 * Forwards a toggle on a cart row's amount widget to the adapter's cartSelector, with the goods
 * tagged on the view and the new selected state. setCartSelector must have been called first.
 */
package ddg.purchase.b2b.ui.adapter;

import android.view.View;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.ui.widget.OnViewToggleListener;

/**
 * 商品选中事件监听
 */
final class CartCheckListener2 implements OnViewToggleListener {

    private CartGoodsAdapter2 adapter;

    CartCheckListener2(CartGoodsAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewToggled(View v, boolean isSelected) {
        B2BGoods goods = (B2BGoods) v.getTag(R.id.obj_tag_type);
        adapter.cartSelector.onGoodsClick(goods, isSelected, v);
    }
}
