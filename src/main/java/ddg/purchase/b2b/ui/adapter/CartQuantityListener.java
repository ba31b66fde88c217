/*
 * Handles quantity changes from a cart row's AmountView using the goods stored in the view's
 * tag_entity tag. Goods with zero stock are removed through the adapter's GoodsRemoveListener and
 * an out-of-stock toast is shown, whatever number was chosen. A number of 0 also removes the
 * goods. Any other number is stored in goods_num and pushed to the cart for the current store.
 */
package ddg.purchase.b2b.ui.adapter;

import android.view.View;
import android.widget.Toast;

import ddg.purchase.b2b.MyApplication;
import ddg.purchase.b2b.R;
import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.ui.widget.OnViewSelectListener;
import ddg.purchase.b2b.util.CustomToast;
import ddg.purchase.b2b.util.SharedPrefs;

final class CartQuantityListener implements OnViewSelectListener {
    private CartAdapter adapter;
    private CartViewHolder holder;

    CartQuantityListener(CartAdapter adapter, CartViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onViewSelected(View view, int number) {
        SupplierEntity entity = new SupplierEntity();
        // The supplier key is built afresh from the saved store id on each change.
        entity.sid = SharedPrefs.getStoreId();

        B2BGoods goodsEntity = (B2BGoods) view.getTag(R.id.tag_entity);

        if (goodsEntity.goods_storage == 0) { // 商品库存为0
            holder.amountView.beginUpdate();
            adapter.listener.onGoodsRemoved(goodsEntity); // 移除商品
            holder.amountView.endUpdate();
            // 自定义Toast
            CustomToast.makeToast(MyApplication.getInstance(), R.string.out_of_stock, Toast.LENGTH_SHORT).show();
        } else {
            if (number == 0) {// 如果商品数量为0,需要从购物车移除
                holder.amountView.beginUpdate();
                adapter.listener.onGoodsRemoved(goodsEntity); // 移除商品
                holder.amountView.endUpdate();
            } else {
                // 更改数量时,实时更新购物车数据
                goodsEntity.goods_num = number;
                CartManager.getInstance().getCart(entity).updateGoods(goodsEntity);
            }
        }
    }
}
