package ddg.purchase.b2b.ui.adapter;

import android.view.View;

import ddg.purchase.b2b.entity.B2BGoods;

/**
 * Add-button handler: reports the row's goods as selected to the adapter's handler.
 */
final class SelectClickListener2
  implements View.OnClickListener
{
  private CartGoodsAdapter3 adapter;
  
  SelectClickListener2(CartGoodsAdapter3 paramCartGoodsAdapter3)
  {
    this.adapter = paramCartGoodsAdapter3;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // selectionHandler must be set before clicks arrive.
    this.adapter.selectionHandler.onGoodsClick((B2BGoods)paramView.getTag(2131558405), true, paramView);
  }
}
