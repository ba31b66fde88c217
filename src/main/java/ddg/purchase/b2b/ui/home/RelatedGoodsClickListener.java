/*
 * Opens B2BGoodsDetailActivity for the tapped related goods, passing the saved store id as sid and
 * that goods' goods_id. A null entry at the position is ignored.
 */
package ddg.purchase.b2b.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.ui.activity.B2BGoodsDetailActivity;
import ddg.purchase.b2b.util.SharedPrefs;

import java.util.ArrayList;

final class RelatedGoodsClickListener implements AdapterView.OnItemClickListener {
    private GoodsDetailFragment fragment;
    private ArrayList goodsList;

    RelatedGoodsClickListener(GoodsDetailFragment fragment, ArrayList goodsList) {
        this.fragment = fragment;
        this.goodsList = goodsList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(goodsList.get(position) != null) {
            Intent intent = new Intent(fragment.getActivity(), B2BGoodsDetailActivity.class);
            // sid comes from the saved store id, not from the supplier shown on the current
            // screen.
            intent.putExtra("sid", SharedPrefs.getStoreId());
            intent.putExtra("goods_id", ((B2BGoods) goodsList.get(position)).goods_id);
            fragment.getActivity().startActivity(intent);
        }
    }
}
