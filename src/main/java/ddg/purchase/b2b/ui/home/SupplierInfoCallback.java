/*
 * Fills SupplierPageFragment from the supplier-info reply. The parsed MyWarehouseObject is stored
 * in the fragment's warehouse field. When checkResult accepts it, the name, industry and start
 * price texts are set, and the goods grid gets a new GoodsAdapter and click listener.
 */
package ddg.purchase.b2b.ui.home;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.MyWarehouseObject;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.ui.adapter.GoodsAdapter;
import ddg.purchase.b2b.util.JsonParser;

import cz.msebera.android.httpclient.Header;

/**
 * 供应商信息请求回调
 */
final class SupplierInfoCallback extends ApiCallback {

	final SupplierPageFragment fragment;

    SupplierInfoCallback(SupplierPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);

		// warehouse is assigned before the check, so even a rejected reply replaces what the
		// fragment held; SupplierGoodsClickListener later reads goods from this object.
		fragment.warehouse = JsonParser.getInstance().parse(responseBody, MyWarehouseObject.class);
		if (checkResult(fragment.warehouse, fragment.getActivity())) {
			fragment.supplierNameView.setText(fragment.warehouse.data.supplier_info.s_name);
			fragment.industryView.setText(fragment.getString(R.string.industry_dependece, fragment.warehouse.data.supplier_info.industry_type));
			fragment.startPriceView.setText(fragment.getString(R.string.start_price, fragment.warehouse.data.supplier_info.start_price));

			// 显示供应商的商品列表
			fragment.adapter = new GoodsAdapter(fragment.warehouse.data.goods_list, true);
			fragment.adapter.setCallback(fragment);
			// The click listener is set after the adapter and takes this callback, reaching the
			// goods through callback.fragment.
			fragment.goodsGrid.setAdapter(fragment.adapter);

			// 设置列表点击事件
			fragment.goodsGrid.setOnItemClickListener(new SupplierGoodsClickListener(this));

		}
	}
}
