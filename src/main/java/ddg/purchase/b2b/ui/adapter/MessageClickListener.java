/*
 * Handles a tap on a message row by reading the bean that MessageListAdapter stored under
 * tag_data, asking the server to mark it read, and navigating. Type "4" messages refill the cart
 * of the supplier saved in CartPrefs with the message's goods and open B2BMainActivity on page
 * index 2. Other messages with a non-empty order_id open that order's detail screen.
 */
package ddg.purchase.b2b.ui.adapter;

import android.content.Intent;
import android.view.View;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.CartInfo;
import ddg.purchase.b2b.entity.NewsObject;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.cart.SupplierCart;
import ddg.purchase.b2b.ui.activity.B2BMainActivity;
import ddg.purchase.b2b.ui.activity.B2BOrderDetailActivity;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.CartPrefs;

import java.util.ArrayList;

final class MessageClickListener implements View.OnClickListener {

    private MessageListAdapter adapter;

    MessageClickListener(MessageListAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public void onClick(View v) {
        if (v.getTag(R.id.tag_data) != null) {
            final NewsObject.DataBean.MessageListBean bean = (NewsObject.DataBean.MessageListBean) v.getTag(R.id.tag_data);
            // The read request is sent before navigation, but the row turns read only when
            // MarkReadCallback succeeds; message_id must parse as an int.
            ApiService.markMessageRead(Integer.parseInt(bean.message_id), new MarkReadCallback(adapter, bean));
            if (bean.message_type.equals("4")) {
                // Replace the cart contents with the goods attached to the message
                ArrayList<B2BGoods> goods = bean.extend_order_goods;
                SupplierEntity supplierEntity = CartPrefs.loadSupplierInfo();
                final SupplierCart cartManager = CartManager.getInstance().getCart(supplierEntity);
                cartManager.clearCart();
                cartManager.updateCart(new CartInfo(supplierEntity, goods));
                Intent intent = new Intent(adapter.context, B2BMainActivity.class);
                intent.putExtra("EXTRA_PAGE_INDEX", 2);
                // CLEAR_TOP returns to an existing main activity instead of stacking a new one,
                // and the badge is refreshed before the start so it reflects the replaced cart.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                B2BMainActivity.refreshCartBadge();
                adapter.context.startActivity(intent);
            } else if (!bean.order_id.isEmpty()) {
                Intent intent = new Intent(adapter.context, B2BOrderDetailActivity.class);
                // order_id must be a decimal number string for parseInt.
                intent.putExtra("order_id", Integer.parseInt(bean.order_id));
                adapter.context.startActivity(intent);
            }
        }
    }
}
