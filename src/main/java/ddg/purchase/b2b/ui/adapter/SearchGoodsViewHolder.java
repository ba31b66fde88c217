/*
 * Caches one search row's views so a recycled row is rebound without lookups. SearchGoodsAdapter
 * fills it on inflate and keeps it in the row's default tag, apart from the goods tagged under the
 * data id.
 */
package ddg.purchase.b2b.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ddg.purchase.b2b.ui.widget.AmountView;

public final class SearchGoodsViewHolder
{
  public ImageView goodsImage;
  public ImageView specialPriceIcon;
  public TextView fullReduceText;
  public TextView promotionText;
  public LinearLayout fullPlusLayout;
  public TextView fullPlusText;
  public TextView buyLimitText;
  public TextView goodsName;
  public TextView goodsSize;
  public TextView priceText;
  public ImageView addButton;
  public AmountView amountView;
  public View divider;
}
