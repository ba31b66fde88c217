/*
 * Handles the cancel button of an order row the same way as the buy-again action. Every goods in
 * the current store's cart is unselected, then a buy-again request for the order is sent, and
 * BuyAgainCallback handles the reply. The adapter shows this button only for orders in state 40.
 */
package ddg.purchase.b2b.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.OrderInfo;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.SharedPrefs;

import java.util.List;

final class OrderCancelClickListener implements View.OnClickListener {

    private OrderListAdapter owner;
    private OrderInfo order;
    private ViewGroup parentGroup;

    OrderCancelClickListener(OrderListAdapter owner, OrderInfo order, ViewGroup parent) {
        this.owner = owner;
        this.order = order;
        parentGroup = parent;
    }

    @Override
    public void onClick(View v) {
        List<B2BGoods> cartGoodsList = CartManager.getInstance().getCart(SharedPrefs.getStoreId()).getGoodsList();
        if (cartGoodsList != null) {
            for (int i = 0; i < cartGoodsList.size(); i++) {
                cartGoodsList.get(i).setSelected(false);
            }
        }
        ApiService.buyAgain(order.order_id, new BuyAgainCallback(owner, parentGroup.getContext()));
    }

}
