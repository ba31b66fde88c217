/*
 * Opens the goods detail screen for a tapped favourite, reading the goods from the fragment's
 * adapter by grid position and passing the store id as sid along with that goods' goods_id.
 */
package ddg.purchase.b2b.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.ui.activity.B2BGoodsDetailActivity;
import ddg.purchase.b2b.util.SharedPrefs;

final class CollectionItemClickListener implements AdapterView.OnItemClickListener {

    private CollectionFragment fragment;

    CollectionItemClickListener(CollectionFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast expects every adapter item to be a B2BGoods.
        B2BGoods goods = (B2BGoods) fragment.adapter.getItem(position);
        Intent intent = new Intent(fragment.getActivity(), B2BGoodsDetailActivity.class);
        intent.putExtra("sid", SharedPrefs.getStoreId());
        intent.putExtra("goods_id", goods.goods_id);
        fragment.startActivity(intent);
    }
}
