/*
 * Forwards toggle events from a cart row's quantity control to the adapter's CartItemListener,
 * passing the goods read from the view's tag_entity tag and the new selected state.
 */
package ddg.purchase.b2b.ui.adapter;

import android.view.View;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.ui.widget.OnViewToggleListener;

final class CartCheckListener implements OnViewToggleListener {
    private CartAdapter adapter;

    CartCheckListener(CartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewToggled(View view, boolean selected) {
        adapter.callback.onGoodsClick((B2BGoods) view.getTag(R.id.tag_entity), selected, view);
    }
}
