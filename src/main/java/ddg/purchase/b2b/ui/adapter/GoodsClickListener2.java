/*
 * Opens the goods detail screen for a tapped cart row. The intent carries the adapter's supplier
 * sid and the goods_id of the goods tagged on the row.
 */
package ddg.purchase.b2b.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.ui.activity.B2BGoodsDetailActivity;

/**
 * 商品点击
 */
final class GoodsClickListener2 implements View.OnClickListener {

    private CartGoodsAdapter2 adapter;
    private ViewGroup parentGroup;

    GoodsClickListener2(CartGoodsAdapter2 adapter, ViewGroup parentGroup) {
        this.adapter = adapter;
        this.parentGroup = parentGroup;
    }

    @Override
    public void onClick(View v) {
        // A row with no goods tag ignores the click.
        if (v.getTag(R.id.obj_tag_type) != null) {
            B2BGoods goods = (B2BGoods) v.getTag(R.id.obj_tag_type);
            Intent intent = new Intent(parentGroup.getContext(), B2BGoodsDetailActivity.class);
            // The supplier is read from the adapter at click time, not at bind time.
            intent.putExtra("sid", adapter.supplier.sid);
            intent.putExtra("goods_id", goods.goods_id);
            parentGroup.getContext().startActivity(intent);
        }
    }
}
