/*
 * Opens the goods detail screen for a tapped item in the supplier page grid. It reads the goods by
 * position from the warehouse reply that SupplierInfoCallback stored in the fragment and sends the
 * store id as sid.
 */
package ddg.purchase.b2b.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.ui.activity.B2BGoodsDetailActivity;
import ddg.purchase.b2b.util.SharedPrefs;

final class SupplierGoodsClickListener implements AdapterView.OnItemClickListener {

	private SupplierInfoCallback callback;

	SupplierGoodsClickListener(SupplierInfoCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		B2BGoods goodsInfo = callback.fragment.warehouse.data.goods_list.get(position);
		// A null entry in goods_list is skipped without opening anything.
		if (goodsInfo == null) {
			return;
		}

		Intent intent = new Intent(callback.fragment.getActivity(), B2BGoodsDetailActivity.class);
		intent.putExtra("sid", SharedPrefs.getStoreId());
		intent.putExtra("goods_id", callback.fragment.warehouse.data.goods_list.get(position).goods_id);
		callback.fragment.getActivity().startActivity(intent);
	}
}
