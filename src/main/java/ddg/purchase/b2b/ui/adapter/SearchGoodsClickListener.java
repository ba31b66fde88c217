package ddg.purchase.b2b.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.ui.activity.B2BGoodsDetailActivity;

/**
 * Opens the goods detail screen for the tapped row, using the supplier set on the adapter.
 */
final class SearchGoodsClickListener
  implements View.OnClickListener
{
  private SearchGoodsAdapter adapter;
  private ViewGroup parent;
  
  SearchGoodsClickListener(SearchGoodsAdapter paramSearchGoodsAdapter, ViewGroup paramViewGroup)
  {
    this.adapter = paramSearchGoodsAdapter;
    this.parent = paramViewGroup;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // Rows without a bound goods tag are ignored.
    if (paramView.getTag(2131558405) != null)
    {
      B2BGoods localB2BGoods = (B2BGoods)paramView.getTag(2131558405);
      Intent localIntent = new Intent(this.parent.getContext(), B2BGoodsDetailActivity.class);
      // The adapter's supplier must be set before a row is tapped, since its sid is read here.
      localIntent.putExtra("sid", this.adapter.supplier.sid);
      localIntent.putExtra("goods_id", localB2BGoods.goods_id);
      this.parent.getContext().startActivity(localIntent);
    }
  }
}
