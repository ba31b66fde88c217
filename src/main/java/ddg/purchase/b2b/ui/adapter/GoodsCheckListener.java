/*
 * Forwards an amount view's toggle, with the goods tagged on that view, to the adapter's selection
 * handler.
 */
package ddg.purchase.b2b.ui.adapter;

import android.view.View;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.ui.widget.OnViewToggleListener;

final class GoodsCheckListener
  implements OnViewToggleListener
{
  private SearchGoodsAdapter adapter;
  
  GoodsCheckListener(SearchGoodsAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public final void onViewToggled(View view, boolean toggled)
  {
    // The handler is read when the toggle fires, so setSelectionHandler must have run by then.
    this.adapter.selectionHandler.onGoodsClick((B2BGoods)view.getTag(R.id.data), toggled, view);
  }
}
