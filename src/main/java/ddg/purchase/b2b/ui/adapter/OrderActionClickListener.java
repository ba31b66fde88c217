/*
 * Handles the action button of an order row according to order_state. For states 0 and 10, it
 * unselects every goods in the current store's cart and sends a buy-again request;
 * BuyAgainCallback then refills the cart and opens the main page. For state 40, it opens the
 * evaluation screen, but only while evaluation_state is 0. Any other state ignores the click.
 */
package ddg.purchase.b2b.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.OrderInfo;
import ddg.purchase.b2b.ui.activity.B2BOrderEvaluteActivity;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.SharedPrefs;

import java.util.List;

final class OrderActionClickListener implements View.OnClickListener {

    private OrderListAdapter owner;
    private OrderInfo order;
    private ViewGroup parentGroup;

    OrderActionClickListener(OrderListAdapter owner, OrderInfo order, ViewGroup parent) {
        this.owner = owner;
        this.order = order;
        this.parentGroup = parent;
    }

    @Override
    public void onClick(View v) {
        // The state is read at click time from the order captured when the row was bound.
        switch (order.order_state) {
            case 0:
                // Every goods in the cart is unselected before the request is sent; a null goods
                // list skips this step.
                List<B2BGoods> cartGoodsList = CartManager.getInstance().getCart(SharedPrefs.getStoreId()).getGoodsList();
                if (cartGoodsList != null) {
                    for (int i = 0; i < cartGoodsList.size(); i++) {
                        cartGoodsList.get(i).setSelected(false);
                    }
                }
                ApiService.buyAgain(order.order_id, new BuyAgainCallback(owner, parentGroup.getContext()));
                break;
            case 10:
                List<B2BGoods> cartGoodsList2 = CartManager.getInstance().getCart(SharedPrefs.getStoreId()).getGoodsList();
                if (cartGoodsList2 != null) {
                    for (int i = 0; i < cartGoodsList2.size(); i++) {
                        cartGoodsList2.get(i).setSelected(false);
                    }
                }
                ApiService.buyAgain(order.order_id, new BuyAgainCallback(owner, parentGroup.getContext()));
                break;
            case 40:
                // An order with a nonzero evaluation_state has already been evaluated, so the
                // click has no effect; the adapter labels that button as commented.
                if (order.evaluation_state == 0) {
                    Intent intent = new Intent(parentGroup.getContext(), B2BOrderEvaluteActivity.class);
                    intent.putExtra("order_id", order.order_id);
                    parentGroup.getContext().startActivity(intent);
                }
                break;

            default:
                break;
        }
    }
}
