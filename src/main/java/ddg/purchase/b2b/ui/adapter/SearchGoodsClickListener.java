/*
 * Opens the goods detail screen for the goods tagged on the clicked row, passing the adapter's
 * supplier sid as "sid" and the goods id as "goods_id".
 */
package ddg.purchase.b2b.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.ui.activity.B2BGoodsDetailActivity;

final class SearchGoodsClickListener
  implements View.OnClickListener
{
  private SearchGoodsAdapter adapter;
  private ViewGroup parent;
  
  SearchGoodsClickListener(SearchGoodsAdapter adapter, ViewGroup parent)
  {
    this.adapter = adapter;
    this.parent = parent;
  }
  
  @Override
  public final void onClick(View view)
  {
    // A row with no tagged goods ignores the click. The supplier is read at click time, so
    // setSupplier must have run before any click.
    if (view.getTag(R.id.data) != null)
    {
      B2BGoods goods = (B2BGoods)view.getTag(R.id.data);
      Intent intent = new Intent(this.parent.getContext(), B2BGoodsDetailActivity.class);
      intent.putExtra("sid", this.adapter.supplier.sid);
      intent.putExtra("goods_id", goods.goods_id);
      this.parent.getContext().startActivity(intent);
    }
  }
}
