/*
 * Shows the current store's cart as a bar: an icon that is selected, with a count badge, while the
 * cart holds items, plus the goods total or a styled placeholder. Child views are found in
 * onFinishInflate, so refresh and the getters work only after XML inflation; the button opens the
 * main activity at page index 2.
 */
package ddg.purchase.b2b.cart;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.activity.B2BMainActivity;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.SharedPrefs;

public class CartNewLayout extends LinearLayout implements View.OnClickListener {

  private ImageView cartIcon;
  private TextView countView;
  private TextView priceView;
  private Button button;

  /**
   * Kept from the constructor for the placeholder span and for starting the activity.
   */
  private Context context;

  public CartNewLayout(Context context) {
    super(context);
    this.context = context;
  }

  public CartNewLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  public CartNewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
  }

  public final void refresh() {
    // Both values come from the cart for the store id in SharedPrefs, looked up through
    // CartManager on every refresh.
    final float money = CartManager.getInstance().getCart(SharedPrefs.getStoreId()).getCartInfo().money_goods;
    final int totalCount = CartManager.getInstance().
        getCart(SharedPrefs.getStoreId()).getTotalCount();
    if (totalCount > 0) {
      countView.setVisibility(VISIBLE);
      countView.setText(String.valueOf(totalCount));
      cartIcon.setSelected(true);
    } else {
      cartIcon.setSelected(false);
      countView.setVisibility(GONE);
    }
    // A total of 0 or less shows the placeholder instead of a zero price; otherwise money is
    // formatted to 2 decimals into the money symbol string.
    if (money> 0) {
      priceView.setText(getContext().getString(R.string.money_symbol,
          CommonUtils.formatDouble(money, 2)));
    } else {
      StringBuilder builder = new StringBuilder();
      builder.append("未采购商品");
      SpannableString spannableString = new SpannableString(builder.toString());
      // The span covers the whole placeholder, from 0 to its length.
      spannableString.setSpan(new TextAppearanceSpan(context, R.style.PriceTipStyle), 0,
          builder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      priceView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }
  }

  public final View getCartIcon() {
    return cartIcon;
  }

  public final TextView getCountView() {
    return countView;
  }

  @Override public void onClick(View v) {
    if (v == button) {
      Intent intent = new Intent(context, B2BMainActivity.class);
      intent.putExtra("EXTRA_PAGE_INDEX", 2);
      // Closes activities above an existing B2BMainActivity in the task, so the back stack does
      // not keep growing.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      context.startActivity(intent);
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    cartIcon = (ImageView) findViewById(R.id.cart_icon);
    countView = (TextView) findViewById(R.id.desc);
    priceView = (TextView) findViewById(R.id.price);
    button = (Button) findViewById(R.id.button);
    button.setOnClickListener(this);
  }
}
