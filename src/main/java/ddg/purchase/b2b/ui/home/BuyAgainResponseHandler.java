/*
 * Handles the server reply to a buy-again request made from OrderDetailFragment. The body is
 * parsed into BuyAgainGoodEntity, and checkResult can stop the flow there. Each returned goods
 * entry is then written into the cart for the stored store id, and B2BMainActivity is opened. The
 * fragment is only read, for its activity as context and to start the next screen.
 */
package ddg.purchase.b2b.ui.home;

import cz.msebera.android.httpclient.Header;

import android.content.Intent;

import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.BuyAgainGoodEntity;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.ui.activity.B2BMainActivity;
import ddg.purchase.b2b.util.JsonParser;
import ddg.purchase.b2b.util.SharedPrefs;

final class BuyAgainResponseHandler extends ApiCallback {
    private OrderDetailFragment fragment;

    BuyAgainResponseHandler(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        BuyAgainGoodEntity goodResult = JsonParser.getInstance().parse(responseBody, BuyAgainGoodEntity.class);
        if (!checkResult(goodResult, fragment.getActivity())) {
            return;
        }
        // The size is read once. Each entry goes to updateGoodsNum on the cart CartManager returns
        // for a SupplierEntity holding only the current store id, so every entry is keyed by that
        // same id.
        for (int i = 0, size = goodResult.data.goods_lists.size(); i < size; i++) {
            B2BGoods goodEntity = goodResult.data.goods_lists.get(i);
            SupplierEntity supplierEntity = new SupplierEntity();
            supplierEntity.sid = SharedPrefs.getStoreId();
            CartManager.getInstance().getCart(supplierEntity).updateGoodsNum(goodEntity);
        }
        // If B2BMainActivity is already in the task, CLEAR_TOP finishes the activities above it
        // instead of stacking a new one; page index 2 travels as the "EXTRA_PAGE_INDEX" extra.
        Intent intent = new Intent(fragment.getActivity(), B2BMainActivity.class);
        intent.putExtra("EXTRA_PAGE_INDEX", 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(intent);
    }
}
