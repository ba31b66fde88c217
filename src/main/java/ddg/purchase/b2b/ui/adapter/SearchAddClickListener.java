/*
 * Treats a tap on the add button as a selection of the goods tagged on it, passing true to the
 * adapter's handler.
 */
package ddg.purchase.b2b.ui.adapter;

import android.view.View;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.B2BGoods;

final class SearchAddClickListener
  implements View.OnClickListener
{
  private SearchGoodsAdapter adapter;
  
  SearchAddClickListener(SearchGoodsAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.adapter.selectionHandler.onGoodsClick((B2BGoods)view.getTag(R.id.data), true, view);
  }
}
