/*
 * Handles the server reply to a buy-again request. The body is parsed into a BuyAgainGoodEntity,
 * and if checkResult accepts it, each returned goods item goes to updateGoodsNum on the current
 * store's cart. The main activity then opens on page index 2. Nothing happens when checkResult
 * rejects the reply.
 */
package ddg.purchase.b2b.ui.adapter;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.content.Intent;

import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.BuyAgainGoodEntity;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.ui.activity.B2BMainActivity;
import ddg.purchase.b2b.util.JsonParser;
import ddg.purchase.b2b.util.SharedPrefs;

final class BuyAgainCallback extends ApiCallback {
    private Context context;

    BuyAgainCallback(OrderListAdapter owner, Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        BuyAgainGoodEntity data = JsonParser.getInstance().parse(responseBody,
                BuyAgainGoodEntity.class);
        // The loop runs only when checkResult accepts the response. data.data.goods_lists must
        // not be null then.
        if (checkResult(data, context)) {
            int size = data.data.goods_lists.size();
            for (int i = 0; i < size; i++) {
                B2BGoods goods = data.data.goods_lists.get(i);
                // A fresh SupplierEntity is built for each item, holding only the stored store id,
                // so that getCart picks the current store's cart.
                SupplierEntity supplierEntity = new SupplierEntity();
                supplierEntity.sid = SharedPrefs.getStoreId();
                CartManager.getInstance().getCart(supplierEntity).updateGoodsNum(goods);
            }
            Intent intent = new Intent(context, B2BMainActivity.class);
            intent.putExtra("EXTRA_PAGE_INDEX", 2);
            // FLAG_ACTIVITY_CLEAR_TOP reuses a main activity already in the task and finishes the
            // activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }
}
