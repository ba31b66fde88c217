/*
 * Binds a list of cart goods to rows with a select toggle, thumbnail, promotion lines, a styled
 * price and a quantity control. getView reuses rows through CartViewHolder. It tags the toggle,
 * the AmountView and the thumbnail with the row position and goods object so listeners can find
 * the goods, and it attaches fresh CartCheckListener, CartEditTouchListener and
 * CartQuantityListener instances on every bind. Toggle clicks come back to onClick, which flips
 * the goods' selected flag and reports it to the GoodsListener. Quantity changes go through
 * CartQuantityListener to the GoodsRemoveListener or to the cart held by CartManager.
 * focusedPosition is written by CartEditTouchListener and read while binding to give focus back to
 * the quantity field last tapped, so callback and listener must be set before rows receive events.
 */
package ddg.purchase.b2b.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.cart.CartItemListener;
import ddg.purchase.b2b.common.GoodsListener;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.ui.widget.AmountView;
import ddg.purchase.b2b.util.CommonUtils;

import java.util.List;

public final class CartAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * The constructor keeps the caller's list reference, so clearGoods empties that same list and
     * getGoods hands the same object back.
     */
    private List<B2BGoods> goodsList;

    /**
     * Holds the state set by the most recent toggle click in onClick; it starts true and is not
     * read when binding rows.
     */
    private boolean selectAll = true;
    /**
     * Package-private so CartCheckListener can call it directly; it must be set before a
     * quantity-control toggle fires, as it is used without a null check.
     */
    CartItemListener callback = null;
    private GoodsListener selectListener = null;
    /**
     * Read by CartQuantityListener to remove goods whose stock is zero or whose quantity drops to
     * zero, so it must be set before such a change happens.
     */
    GoodsRemoveListener listener;

    /**
     * Position of the row whose quantity field was last tapped, written by CartEditTouchListener;
     * -1 means no row, since list positions start at 0.
     */
    int focusedPosition = -1;

    public CartAdapter(List<B2BGoods> goodsList) {
        this.goodsList = goodsList;
    }

    private B2BGoods getGoodsAt(int i) {
        return goodsList.get(i);
    }

    /**
     * Empties the backing list in place and redraws, which also empties the list that was passed
     * to the constructor.
     */
    public final void clearGoods() {
        this.goodsList.clear();
        this.notifyDataSetChanged();
    }

    public final void setSelectListener(GoodsListener listener) {
        this.selectListener = listener;
    }

    public final void setCallback(CartItemListener callback) {
        this.callback = callback;
    }

    public final void setGoodsRemoveListener(GoodsRemoveListener listener) {
        this.listener = listener;
    }

    public final List<B2BGoods> getGoods() {
        return this.goodsList;
    }

    @Override
    public final int getCount() {
        return goodsList.size();
    }

    @Override
    public final Object getItem(int i) {
        return getGoodsAt(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CartViewHolder holder;

        // A null convertView means there is no row to recycle, so one is inflated and its children
        // are cached in a holder kept as the view's tag, letting later binds skip findViewById.
        if (convertView == null) {
            holder = new CartViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.atcivity_b2b_shopcart_item, parent, false);

            holder.selectView = (TextView) convertView.findViewById(R.id.select_toggle_btn);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.item_thumbnail);
            holder.specialPriceIcon = (ImageView) convertView.findViewById(R.id.promoIcon);
            holder.fullReduceText = (TextView) convertView.findViewById(R.id.item_full_reduce);
            holder.fullPlusContainer = (LinearLayout) convertView.findViewById(R.id.full_plus_container);
            holder.fullPlusText = (TextView) convertView.findViewById(R.id.item_full_plus);

            holder.buyLimitText = (TextView) convertView.findViewById(R.id.item_buy_limit);
            holder.goodsNameText = (TextView) convertView.findViewById(R.id.item_name);
            holder.goodsSizeText = (TextView) convertView.findViewById(R.id.item_size);
            holder.priceText = (TextView) convertView.findViewById(R.id.item_price);
            holder.amountView = (AmountView) convertView.findViewById(R.id.item_quantity_view);
            holder.divider = convertView.findViewById(R.id.promo_divider);
            holder.totalPriceText = (TextView) convertView.findViewById(R.id.item_sub_total);

            convertView.setTag(holder);
        } else {
            holder = (CartViewHolder) convertView.getTag();
        }

        B2BGoods item = getGoodsAt(position);
        if (item != null) {
            holder.selectView.setSelected(item.getSelected()); // initiate select/checked status
            holder.selectView.setOnClickListener(this);
            // The position and goods tags let onClick find which goods this toggle belongs to,
            // since a single listener, the adapter itself, serves every row.
            holder.selectView.setTag(R.id.tag_position, position);
            holder.selectView.setTag(R.id.tag_entity, item);

            // TextUtils.isEmpty treats both null and an empty string as empty, so no load is
            // started for goods without an image URL.
            if (!TextUtils.isEmpty(item.goods_image)) {
                CommonUtils.loadImage(holder.thumbnail, item.goods_image);
            }

            // The limit line shows only when buy_limit parses to a positive number; for "5" it
            // shows the buy_limit_value text for 5 followed by goods_unit.
            if (!item.buy_limit.isEmpty() && Integer.parseInt(item.buy_limit) > 0) {
                holder.buyLimitText.setVisibility(View.VISIBLE);
                holder.buyLimitText.setText(parent.getContext().getString(R.string.buy_limit_value, item.buy_limit) + item.goods_unit);
            } else {
                holder.buyLimitText.setVisibility(View.GONE);
            }

            // The divider shows when either promotion list is non-empty; a null list counts as
            // empty.
            if ((item.full_reduce == null || item.full_reduce.isEmpty())
                    && (item.full_plus == null || item.full_plus.isEmpty())) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }

            // One builder serves both promotion lines; each entry is followed by a space, so ["A",
            // "B"] becomes "A B ".
            StringBuilder full_text = new StringBuilder();
            if (item.full_reduce != null && !item.full_reduce.isEmpty()) {
                holder.fullReduceText.setVisibility(View.VISIBLE);

                for (int k = 0; k < item.full_reduce.size(); k++) {
                    String reduce_value = item.full_reduce.get(k);
                    full_text.append(reduce_value);
                    full_text.append(" ");
                }

                holder.fullReduceText.setText(full_text.toString());
            } else {
                holder.fullReduceText.setVisibility(View.GONE);
            }

            if (item.full_plus != null && !item.full_plus.isEmpty()) {
                holder.fullPlusContainer.setVisibility(View.VISIBLE);
                // Clears the reduce text built above so the plus line holds only full_plus
                // entries.
                full_text.setLength(0);
                for (int n = 0; n < item.full_plus.size(); n++) {
                    String plus_value = item.full_plus.get(n);
                    full_text.append(plus_value);
                    full_text.append(" ");
                }

                holder.fullPlusText.setText(full_text.toString());
            } else {
                holder.fullPlusContainer.setVisibility(View.GONE);
            }

            holder.goodsNameText.setText(item.goods_name);
            holder.goodsSizeText.setText(item.goods_size);

            // A positive special_price replaces goods_price in the price line and shows the promo
            // icon; zero or a negative value falls back to goods_price with the icon hidden.
            if (item.special_price > 0) {
                holder.specialPriceIcon.setVisibility(View.VISIBLE);

                StringBuilder priceBuilder = new StringBuilder();
                priceBuilder.append("¥").append(CommonUtils.formatDouble(item.special_price, 2)).append("/").append(item.goods_unit);
                StringBuilder spanBuilder = new StringBuilder();
                spanBuilder.append("¥").append(CommonUtils.formatDouble(item.special_price, 2));
                SpannableString ss = new SpannableString(priceBuilder.toString());
                // The first span covers the currency sign and amount, the second the "/unit" tail;
                // for a formatted amount of "12.50" and unit "kg", "¥12.50/kg" gets price style on
                // 0–6 and unit style on 6–9.
                ss.setSpan(new TextAppearanceSpan(parent.getContext(), R.style.GoodsPriceTextAppearance), 0, spanBuilder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new TextAppearanceSpan(parent.getContext(), R.style.GoodsUnitAppearance), spanBuilder.toString().length(), priceBuilder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.priceText.setText(ss, TextView.BufferType.SPANNABLE);
            } else {
                holder.specialPriceIcon.setVisibility(View.GONE);

                StringBuilder priceBuilder = new StringBuilder();
                priceBuilder.append("¥").append(CommonUtils.formatDouble(item.goods_price, 2)).append("/").append(item.goods_unit);
                StringBuilder spanBuilder = new StringBuilder();
                spanBuilder.append("¥").append(CommonUtils.formatDouble(item.goods_price, 2));
                SpannableString ss = new SpannableString(priceBuilder.toString());
                ss.setSpan(new TextAppearanceSpan(parent.getContext(), R.style.GoodsPriceTextAppearance), 0, spanBuilder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new TextAppearanceSpan(parent.getContext(), R.style.GoodsUnitAppearance), spanBuilder.toString().length(), priceBuilder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.priceText.setText(ss, TextView.BufferType.SPANNABLE);
            }

            // CartCheckListener and CartQuantityListener read the goods back from the tag_entity
            // tag on the view they are handed, so these tags must be reset on every bind.
            holder.amountView.setTag(R.id.tag_position, position);
            holder.amountView.setTag(R.id.tag_entity, item);
            holder.thumbnail.setTag(R.id.tag_position, position);
            holder.thumbnail.setTag(R.id.tag_entity, item);

            holder.amountView.setStorage(item.goods_storage);

            // An empty buy_limit is passed to the quantity control as 0.
            if (!item.buy_limit.isEmpty()) {
                holder.amountView.setBuyLimit(Integer.parseInt(item.buy_limit));
            } else {
                holder.amountView.setBuyLimit(0);
            }

            int quantity = item.goods_num;
            // Subtotal is goods_price times goods_num, e.g. 3.5 × 4 = 14.0, formatted with two
            // decimals.
            double totalPrice = item.goods_price * quantity;
            holder.totalPriceText.setText(parent.getContext()
                    .getString(R.string.b2b_total_price_value, CommonUtils.formatDouble(totalPrice, 2)));
            holder.totalPriceText.setVisibility(View.GONE); // 隐藏小计

            holder.amountView.setAmount(quantity);
            // A fresh touch listener is made per bind because it captures the position; the other
            // listeners read the goods from the view tags set above.
            holder.amountView.setOnViewToggleListener(new CartCheckListener(this));
            holder.amountView.amountInput.setOnTouchListener(new CartEditTouchListener(this, position));
            // Focus is cleared on every bind and given back only to the row matching
            // focusedPosition, with the cursor moved to the end of the text.
            holder.amountView.amountInput.clearFocus();

            // 恢复上次触摸的输入框的焦点
            if (focusedPosition == position) {
                holder.amountView.amountInput.requestFocus();
                holder.amountView.amountInput.setSelection(holder.amountView.amountInput.getText().length());
            }

            // The quantity listener keeps the holder so it can wrap removals in beginUpdate and
            // endUpdate on this row's AmountView.
            holder.amountView.setOnViewSelectListener(new CartQuantityListener(this, holder));
        }

        return convertView;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_toggle_btn:
                // The new state is the opposite of the view's current one; it is written to the
                // view, the goods and selectAll, then reported to selectListener if one is set.
                selectAll = !v.isSelected();
                v.setSelected(selectAll);
                ((B2BGoods) v.getTag(R.id.tag_entity)).setSelected(selectAll);

                if (selectListener != null) {
                    selectListener.onGoodsChecked((B2BGoods) v.getTag(R.id.tag_entity), selectAll);
                }
                break;
        }
    }
}
