/*
 * Acts on a tapped message according to its type, reading it from the fragment's news reply at the
 * tapped position. A type "4" message replaces the local cart of the saved supplier with the goods
 * attached to the message and opens the main screen on page index 2. Any other message with a
 * non-empty order_id opens that order's detail screen. In both cases a mark-as-read request
 * follows, and NewsReadCallback updates the row when it succeeds; a message matching neither case
 * does nothing and stays unread.
 */
package ddg.purchase.b2b.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ddg.purchase.b2b.cart.SupplierCart;
import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.CartInfo;
import ddg.purchase.b2b.entity.NewsObject;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.ui.activity.B2BMainActivity;
import ddg.purchase.b2b.ui.activity.B2BOrderDetailActivity;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.CartPrefs;

import java.util.ArrayList;

final class NewsItemClickListener implements AdapterView.OnItemClickListener {

    private NewsFragment fragment;

    NewsItemClickListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // orderId is read before the type test; it decides only the second branch and may be an
        // empty string.
        String orderId = fragment.news.data.message_list.get(position).order_id;

        if (fragment.news.data.message_list.get(position).message_type.equals("4")) {
            // 如果是购物车消息
            ArrayList<B2BGoods> goods = fragment.news.data.message_list.get(position).extend_order_goods;
            SupplierEntity supplier = CartPrefs.loadSupplierInfo();
            SupplierCart cart = CartManager.getInstance().getCart(supplier);
            // The cart is cleared first so the message's goods replace its contents instead of
            // adding to them.
            cart.clearCart();
            cart.updateCart(new CartInfo(supplier, goods));
            // 跳转到购物车页面
            Intent intent = new Intent(fragment.getActivity(), B2BMainActivity.class);
            // CLEAR_TOP closes any screens above an existing main activity in the task, and the
            // extra selects page index 2.
            intent.putExtra("EXTRA_PAGE_INDEX", 2);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            B2BMainActivity.refreshCartBadge();
            fragment.startActivity(intent);

            // 标记消息为已读
            int msgId = Integer.parseInt(fragment.news.data.message_list.get(position).message_id);
            NewsObject.DataBean.MessageListBean message = fragment.news.data.message_list.get(position);
            ApiService.markMessageRead(msgId, new NewsReadCallback(fragment, message));
        } else if (!orderId.isEmpty()) {
            // 跳转到订单详情页面
            Intent intent = new Intent(fragment.getActivity(), B2BOrderDetailActivity.class);
            // order_id and message_id arrive as strings and are converted with Integer.parseInt,
            // which throws NumberFormatException for non-numeric text.
            intent.putExtra("order_id", Integer.parseInt(orderId));
            fragment.startActivity(intent);

            // 标记消息为已读
            int msgId = Integer.parseInt(fragment.news.data.message_list.get(position).message_id);
            NewsObject.DataBean.MessageListBean message = fragment.news.data.message_list.get(position);
            ApiService.markMessageRead(msgId, new NewsReadCallback(fragment, message));
        }
    }
}
