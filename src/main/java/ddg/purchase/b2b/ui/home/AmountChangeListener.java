/*
 * Writes the amount picked in the detail screen's amount control into the shown goods, then pushes
 * that goods to the loaded supplier's cart through CartManager.
 */
package ddg.purchase.b2b.ui.home;

import android.view.View;

import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.ui.widget.OnViewSelectListener;

final class AmountChangeListener implements OnViewSelectListener {
    private GoodsDetailFragment fragment;

    AmountChangeListener(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onViewSelected(View view, int newAmount) {
        fragment.goods.goods_num = newAmount;
        CartManager.getInstance().getCart(fragment.supplier).updateGoods(fragment.goods);
    }
}
