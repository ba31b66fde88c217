/*
 * Renders search results as goods rows with image, name, size, styled price, buy limit, promotion
 * texts and a cart quantity control. The goods of each row first take their count from the
 * supplier's cart, so setSupplier should run before the list shows. Small listener classes share
 * this adapter's package-private fields. selectionHandler receives add and toggle events,
 * focusPosition is written on touch and read here to restore focus, and supplier is read when a
 * row opens the detail screen. Quantity edits go straight to a cart through the amount view's
 * select listener.
 */
package ddg.purchase.b2b.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.cart.CartItemListener;
import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.ui.widget.AmountView;
import ddg.purchase.b2b.util.CommonUtils;

public final class SearchGoodsAdapter extends BaseListAdapter<B2BGoods> {

	/**
	 * Chooses the cart that counts are synced from and supplies the sid passed to the detail
	 * screen; null until setSupplier is called.
	 */
	SupplierEntity supplier = null;
	/**
	 * -1 means no amount field should regain focus, since positions start at 0 and never match it.
	 */
	int focusPosition = -1;
	/**
	 * Read by the add and toggle listeners only when they fire.
	 */
	CartItemListener selectionHandler = null;

	public final void setSelectionHandler(CartItemListener selectionHandler) {
		this.selectionHandler = selectionHandler;
	}

	public final void setSupplier(SupplierEntity supplier) {
		this.supplier = supplier;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SearchGoodsViewHolder localHolder;
		// Views are looked up once per inflated row and cached in the default tag. Because
		// recycled rows reuse them, every branch below sets each view's state so old values do not
		// show through.
		if (convertView == null) {
			localHolder = new SearchGoodsViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.b2b_search_good_item, parent, false);
			localHolder.goodsImage = (ImageView) convertView.findViewById(R.id.goods_image);
			localHolder.specialPriceIcon = (ImageView) convertView.findViewById(R.id.special_sale);
			localHolder.fullReduceText = (TextView) convertView.findViewById(R.id.full_cut);
			localHolder.fullPlusLayout = (LinearLayout) convertView.findViewById(R.id.lv_full_of_gifts);
			localHolder.fullPlusText = (TextView) convertView.findViewById(R.id.full_of_gifts);
			localHolder.promotionText = (TextView) convertView.findViewById(R.id.divider_line);
			localHolder.buyLimitText = (TextView) convertView.findViewById(R.id.buy_limit);
			localHolder.goodsName = (TextView) convertView.findViewById(R.id.goods_name);
			localHolder.goodsSize = (TextView) convertView.findViewById(R.id.goods_specification);
			localHolder.priceText = (TextView) convertView.findViewById(R.id.goods_price);
			localHolder.addButton = (ImageView) convertView.findViewById(R.id.lv_increase);
			localHolder.amountView = (AmountView) convertView.findViewById(R.id.amount_view);
			localHolder.divider = convertView.findViewById(R.id.vertical_divider);
			convertView.setTag(localHolder);
		} else {
			localHolder = (SearchGoodsViewHolder) convertView.getTag();
		}
		B2BGoods item = getItem(position);
		// The item takes the cart's count, so the quantity shown comes from the cart.
		B2BGoods localGoods = CartManager.getInstance().getCart(this.supplier).syncGoodsNum(item);
		// The image, row, add button and amount view all get the same goods tag, which the
		// listeners read back when events fire.
		localHolder.goodsImage.setTag(R.id.position, position);
		localHolder.goodsImage.setTag(R.id.data, localGoods);
		CommonUtils.loadImage(localHolder.goodsImage, localGoods.goods_image);
		localHolder.goodsName.setText(localGoods.goods_name);
		localHolder.goodsSize.setText(localGoods.goods_size);
		// A positive special price replaces the normal price and shows the special-sale icon; zero
		// or below falls back to goods_price. The price prefix gets the money style and the
		// "/unit" tail gets text_style2. For example, if formatDouble gives "12.50" and the unit
		// is "box", then "¥12.50" spans 0 to 6 and "/box" spans 6 to 10.
		if (localGoods.special_price > 0.0F) {
			localHolder.specialPriceIcon.setVisibility(View.VISIBLE);
			StringBuilder localStringBuilder = new StringBuilder();
			localStringBuilder.append("\u00a5").append(CommonUtils.formatDouble(localGoods.special_price, 2)).append("/")
					.append(localGoods.goods_unit);
			StringBuilder localPriceBuilder = new StringBuilder();
			localPriceBuilder.append("\u00a5").append(CommonUtils.formatDouble(localGoods.special_price, 2));
			SpannableString localSpannable = new SpannableString(localStringBuilder.toString());
			localSpannable.setSpan(new TextAppearanceSpan(parent.getContext(), R.style.text_money_style), 0,
					localPriceBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			localSpannable.setSpan(new TextAppearanceSpan(parent.getContext(), R.style.text_style2),
					localPriceBuilder.toString().length(), localStringBuilder.toString().length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			localHolder.priceText.setText(localSpannable, TextView.BufferType.SPANNABLE);
		} else {
			localHolder.specialPriceIcon.setVisibility(View.GONE);
			StringBuilder localStringBuilder = new StringBuilder();
			localStringBuilder.append("\u00a5").append(CommonUtils.formatDouble(localGoods.goods_price, 2)).append("/")
					.append(localGoods.goods_unit);
			StringBuilder localPriceBuilder = new StringBuilder();
			localPriceBuilder.append("\u00a5").append(CommonUtils.formatDouble(localGoods.goods_price, 2));
			SpannableString localSpannable = new SpannableString(localStringBuilder.toString());
			localSpannable.setSpan(new TextAppearanceSpan(parent.getContext(), R.style.text_money_style), 0,
					localPriceBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			localSpannable.setSpan(new TextAppearanceSpan(parent.getContext(), R.style.text_style2),
					localPriceBuilder.toString().length(), localStringBuilder.toString().length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			localHolder.priceText.setText(localSpannable, TextView.BufferType.SPANNABLE);
		}
		convertView.setTag(R.id.data, localGoods);
		// A fresh listener is set on each bind; it reads the row's goods tag at click time, so it
		// opens the goods the row currently shows.
		convertView.setOnClickListener(new SearchGoodsClickListener(this, parent));
		// buy_limit is a number as text. A value such as "5" shows the formatted limit text
		// followed by the unit, while empty or "0" hides the label.
		if (!localGoods.buy_limit.isEmpty() && Integer.parseInt(localGoods.buy_limit) > 0) {
			localHolder.buyLimitText.setVisibility(View.VISIBLE);
			localHolder.buyLimitText.setText(
					parent.getContext().getString(R.string.buy_limit, localGoods.buy_limit) + localGoods.goods_unit);
		} else {
			localHolder.buyLimitText.setVisibility(View.GONE);
		}
		// The promotion label shows when either promotion list has entries.
		if ((localGoods.full_reduce == null || localGoods.full_reduce.isEmpty())
				&& (localGoods.full_plus == null || localGoods.full_plus.isEmpty())) {
			localHolder.promotionText.setVisibility(View.GONE);
		} else {
			localHolder.promotionText.setVisibility(View.VISIBLE);
		}
		if ((localGoods.full_reduce == null) || (localGoods.full_reduce.isEmpty())) {
			localHolder.fullReduceText.setVisibility(View.GONE);
		} else {
			localHolder.fullReduceText.setVisibility(View.VISIBLE);
			StringBuilder localStringBuilder = new StringBuilder();
			int j = 0;
			// Entries are joined, each followed by a space, so [a, b] becomes "a b ".
			while (j < localGoods.full_reduce.size()) {
				localStringBuilder.append(localGoods.full_reduce.get(j));
				localStringBuilder.append(" ");
				j += 1;
			}
			localHolder.fullReduceText.setText(localStringBuilder.toString());
		}
		if ((localGoods.full_plus == null) || (localGoods.full_plus.isEmpty())) {
			localHolder.fullPlusLayout.setVisibility(View.GONE);
		} else {
			localHolder.fullPlusLayout.setVisibility(View.VISIBLE);
			StringBuilder localStringBuilder = new StringBuilder();
			int j = 0;
			while (j < localGoods.full_plus.size()) {
				localStringBuilder.append(localGoods.full_plus.get(j));
				localStringBuilder.append(" ");
				j += 1;
			}
			localHolder.fullPlusText.setText(localStringBuilder.toString());
		}
		// Goods already in the cart show the quantity control, and a zero count shows the add
		// button instead.
		if (localGoods.goods_num > 0) {
			localHolder.addButton.setVisibility(View.GONE);
			localHolder.amountView.setVisibility(View.VISIBLE);
		} else {
			localHolder.addButton.setVisibility(View.VISIBLE);
			localHolder.amountView.setVisibility(View.GONE);
		}
		localHolder.amountView.setTag(R.id.position, position);
		localHolder.amountView.setTag(R.id.data, localGoods);
		localHolder.addButton.setTag(R.id.data, localGoods);
		localHolder.addButton.setOnClickListener(new SearchAddClickListener(this));
		localHolder.amountView.setStorage(localGoods.goods_storage);
		// Unlike the label above, any parsed value, including 0, is passed on, and an empty limit
		// also becomes 0.
		if (!localGoods.buy_limit.isEmpty()) {
			localHolder.amountView.setBuyLimit(Integer.parseInt(localGoods.buy_limit));
		} else {
			localHolder.amountView.setBuyLimit(0);
		}
		localHolder.amountView.setAmount(localGoods.goods_num);
		localHolder.amountView.setOnViewToggleListener(new GoodsCheckListener(this));
		// The touch listener keeps this bind's position so focus can follow the same row after the
		// list redraws.
		localHolder.amountView.amountInput.setOnTouchListener(new SearchFocusTouchListener(this, position));
		// Focus is cleared on every bind because a recycled field may still hold focus from
		// another position. Only the row matching focusPosition takes it back, with the cursor at
		// the end of the text.
		localHolder.amountView.amountInput.clearFocus();
		// restore the cursor to the amount field the user last touched
		if (this.focusPosition == position) {
			localHolder.amountView.amountInput.requestFocus();
			localHolder.amountView.amountInput.setSelection(localHolder.amountView.amountInput.getText().length());
		}
		localHolder.amountView.setOnViewSelectListener(new CartAmountListener(this));
		// Only the last row hides its divider.
		if (position == this.items.size() - 1) {
			localHolder.divider.setVisibility(View.GONE);
		} else {
			localHolder.divider.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
}
