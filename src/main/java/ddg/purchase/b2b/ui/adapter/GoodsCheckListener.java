package ddg.purchase.b2b.ui.adapter;

import android.view.View;

import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.ui.widget.OnViewToggleListener;

/**
 * Forwards the amount view's toggle state and the row's goods to the adapter's selection handler.
 */
final class GoodsCheckListener
  implements OnViewToggleListener
{
  private SearchGoodsAdapter adapter;
  
  GoodsCheckListener(SearchGoodsAdapter paramSearchGoodsAdapter)
  {
    this.adapter = paramSearchGoodsAdapter;
  }
  
  @Override
  public final void onViewToggled(View paramView, boolean paramBoolean)
  {
    this.adapter.selectionHandler.onGoodsClick((B2BGoods)paramView.getTag(2131558405), paramBoolean, paramView);
  }
}
