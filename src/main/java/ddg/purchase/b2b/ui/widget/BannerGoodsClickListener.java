package ddg.purchase.b2b.ui.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.B2BHomeEntity;
import ddg.purchase.b2b.ui.activity.B2BGoodsDetailActivity;
import ddg.purchase.b2b.util.SharedPrefs;

/**
 * Opens the goods detail screen for the tapped entry of a banner's goods list. It passes the
 * stored store id and the goods id as intent extras.
 */
final class BannerGoodsClickListener implements AdapterView.OnItemClickListener {
    private B2BHomeEntity.DataBean.classBannerGoodsObject banner;

    BannerGoodsClickListener(HomeRecommendView view, B2BHomeEntity.DataBean.classBannerGoodsObject banner) {
        this.banner = banner;
    }

    @Override public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter position indexes goods_list directly, so the list order must match the
        // adapter's items.
        B2BGoods goods = banner.goods_list.get(position);
        Intent intent = new Intent(parent.getContext(), B2BGoodsDetailActivity.class);
        intent.putExtra("sid", SharedPrefs.getStoreId());
        intent.putExtra("goods_id", goods.goods_id);
        parent.getContext().startActivity(intent);
    }
}
