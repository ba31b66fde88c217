/*
 * Binds cart goods to list rows. A row is inflated once and its views are cached in a
 * GoodsViewHolder3. On every bind the goods is synced with the supplier's cart, and the
 * promotions, price, buy limit, stock state and amount widget are filled in. The row and several
 * child views carry the goods as an obj_tag_type tag, which the listener classes read back:
 * GoodsClickListener2 opens details, SelectClickListener and CartCheckListener2 report selection
 * to cartSelector, and AmountChangeListener writes counts to the cart. FocusTouchListener records
 * selectedPosition so the touched input gets focus again after a refresh.
 */
package ddg.purchase.b2b.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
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

public final class CartGoodsAdapter2 extends BaseListAdapter<B2BGoods> {

    /**
     * Cart owner for every row bound here; its sid also goes into the goods detail intent.
     */
    SupplierEntity supplier = null;
    /**
     * Row whose amount input last saw a finger lift, or -1 for none; FocusTouchListener sets it
     * and binding reads it to restore focus.
     */
    int selectedPosition = -1;

    /**
     * Receives selection events from both SelectClickListener and CartCheckListener2.
     */
    CartItemListener cartSelector = null;

    public void setCartSelector(CartItemListener cartSelector) {
        this.cartSelector = cartSelector;
    }

    public void setSupplier(SupplierEntity supplier) {
        this.supplier = supplier;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GoodsViewHolder3 holder = null;

		/* 对一些比较重的对象，额外使用holder进行缓存更新操作 */
        if (convertView == null) {
            holder = new GoodsViewHolder3();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_goods, parent, false);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.img_thumbnail);
            holder.specialPriceIcon = (ImageView) convertView.findViewById(R.id.icon_special_price);
            holder.buyLimitText = (TextView) convertView.findViewById(R.id.text_buy_limit);
            holder.fullReduceText = (TextView) convertView.findViewById(R.id.full_reduce);
            holder.fullPlusContainer = (LinearLayout) convertView.findViewById(R.id.ll_full_plus);
            holder.fullPlusText = (TextView) convertView.findViewById(R.id.full_plus);
            holder.goodsNameText = (TextView) convertView.findViewById(R.id.text_goods_name);
            holder.goodsSizeText = (TextView) convertView.findViewById(R.id.text_goods_size);
            holder.priceText = (TextView) convertView.findViewById(R.id.text_goods_price);
            holder.emptyStockIcon = (ImageView) convertView.findViewById(R.id.icon_empty_stock);
            holder.amountView = (AmountView) convertView.findViewById(R.id.view_goods_amount);
            holder.promotionText = (TextView) convertView.findViewById(R.id.text_promotion);

			/* 保存holder对象，否则无法复用 */
            convertView.setTag(holder);
        } else {
            // A recycled row keeps its holder in the untagged slot; the keyed tags set below use
            // separate keys, so they never overwrite it.
            holder = (GoodsViewHolder3) convertView.getTag();
        }


        B2BGoods goodsEntity = getItem(position);

        // The list item takes the cart's count of the goods before the row binds it.
        B2BGoods goods = CartManager.getInstance().getCart(supplier).syncGoodsNum(goodsEntity);

        // The position tag is reset on each bind because a recycled thumbnail may have belonged to
        // another row.
        holder.thumbnail.setTag(R.id.image_tag_position, Integer.valueOf(position));

        // The shared promotion label shows when either full_reduce or full_plus has entries, and
        // hides only when both are null or empty.
        if ((goods.full_reduce == null || goods.full_reduce.isEmpty())
                && (goods.full_plus == null || goods.full_plus.isEmpty())) {
            holder.promotionText.setVisibility(View.GONE);
        } else {
            holder.promotionText.setVisibility(View.VISIBLE);
        }

        if (goods.full_reduce == null || goods.full_reduce.isEmpty()) {
            holder.fullReduceText.setVisibility(View.GONE);
        } else {
            holder.fullReduceText.setVisibility(View.VISIBLE);
            // Entries are joined with a space after each, so [A, B] becomes "A B ".
            StringBuilder fullReduceStr = new StringBuilder();
            for (int i = 0; i < goods.full_reduce.size(); i++) {
                fullReduceStr.append(goods.full_reduce.get(i));
                fullReduceStr.append(" ");
            }
            holder.fullReduceText.setText(fullReduceStr.toString());
        }

        if (goods.full_plus == null || goods.full_plus.isEmpty()) {
            holder.fullPlusContainer.setVisibility(View.GONE);
        } else {
            holder.fullPlusContainer.setVisibility(View.VISIBLE);
            StringBuilder fullPlusStr = new StringBuilder();
            for (int i = 0; i < goods.full_plus.size(); i++) {
                fullPlusStr.append(goods.full_plus.get(i));
                fullPlusStr.append(" ");
            }
            holder.fullPlusText.setText(fullPlusStr.toString());
        }

        holder.thumbnail.setTag(R.id.obj_tag_type, goods);
        CommonUtils.loadImage(holder.thumbnail, goods.goods_image);

        holder.goodsNameText.setText(goods.goods_name);
        holder.goodsSizeText.setText(goods.goods_size);
        // A positive special_price takes the place of goods_price and shows the special icon; zero
        // or less falls back to the regular price.
        if (goods.special_price > 0) {
            holder.specialPriceIcon.setVisibility(View.VISIBLE);
            StringBuilder price = new StringBuilder();
            // The label reads ¥, the two-decimal price, a slash and the unit. The text before the
            // slash gets PriceNumber and the rest gets PriceUnit. If formatDouble gives "12.50"
            // and the unit is "box", "¥12.50" has 6 characters, so PriceNumber covers 0 to 6 and
            // PriceUnit covers "/box".
            price.append("¥").append(CommonUtils.formatDouble(goods.special_price, 2)).append("/").append(goods.goods_unit);

            StringBuilder priceWithoutUnit = new StringBuilder();
            priceWithoutUnit.append("¥").append(CommonUtils.formatDouble(goods.special_price, 2));

            SpannableString priceStr = new SpannableString(price.toString());
            priceStr.setSpan(new TextAppearanceSpan(parent.getContext(), R.style.PriceNumber),
                    0, priceWithoutUnit.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            priceStr.setSpan(new TextAppearanceSpan(parent.getContext(), R.style.PriceUnit),
                    priceWithoutUnit.toString().length(), price.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.priceText.setText(priceStr, TextView.BufferType.SPANNABLE);
        } else {
            holder.specialPriceIcon.setVisibility(View.GONE);
            StringBuilder price = new StringBuilder();
            price.append("¥").append(CommonUtils.formatDouble(goods.goods_price, 2)).append("/").append(goods.goods_unit);

            StringBuilder priceWithoutUnit = new StringBuilder();
            priceWithoutUnit.append("¥").append(CommonUtils.formatDouble(goods.goods_price, 2));

            SpannableString priceStr = new SpannableString(price.toString());
            priceStr.setSpan(new TextAppearanceSpan(parent.getContext(), R.style.PriceNumber),
                    0, priceWithoutUnit.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            priceStr.setSpan(new TextAppearanceSpan(parent.getContext(), R.style.PriceUnit),
                    priceWithoutUnit.toString().length(), price.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.priceText.setText(priceStr, TextView.BufferType.SPANNABLE);
        }


		/* 设置数据，用于点击加载商品详情页*/
        convertView.setTag(R.id.obj_tag_type, goods);

        // A new listener is attached on every bind. It reads the goods from the row tag at click
        // time, so a recycled row opens the goods it now shows.
        convertView.setOnClickListener(new GoodsClickListener2(this, parent));

        // buy_limit must be empty or an integer string, or parseInt throws NumberFormatException.
        // An empty value, 0 or a negative number hides the label.
        if (!goods.buy_limit.isEmpty() && Integer.parseInt(goods.buy_limit) > 0) {
            holder.buyLimitText.setVisibility(View.VISIBLE);
            holder.buyLimitText.setText(parent.getContext().getString(R.string.buy_limit, goods.buy_limit) + goods.goods_unit);
        } else {
            holder.buyLimitText.setVisibility(View.GONE);
        }


        // The synced goods_num picks the control. A positive count shows the amount widget. Zero
        // or less shows the empty-stock icon, whose click reports the goods as selected.
        if (goods.goods_num > 0) {
            holder.emptyStockIcon.setVisibility(View.GONE);
            holder.amountView.setVisibility(View.VISIBLE);
        } else {
            holder.emptyStockIcon.setVisibility(View.VISIBLE);
            holder.amountView.setVisibility(View.GONE);
        }

        /* 设置商品，供数量加减时使用 */
        holder.amountView.setTag(R.id.image_tag_position, Integer.valueOf(position));
        holder.amountView.setTag(R.id.obj_tag_type, goods);
        holder.emptyStockIcon.setTag(R.id.obj_tag_type, goods);
        holder.emptyStockIcon.setOnClickListener(new SelectClickListener(this));

        /* 设置数量默认值 */
        holder.amountView.setStorage(goods.goods_storage);
        if (!(goods.buy_limit.isEmpty())) {
            // The parsed limit is passed through as is, including 0 or a negative number; an empty
            // buy_limit sends 0.
            holder.amountView.setBuyLimit(Integer.parseInt(goods.buy_limit));// 限购
        } else {
            holder.amountView.setBuyLimit(0);
        }

		/* 设置选择状态及选择监听 */
        holder.amountView.setAmount(goods.goods_num);
        // Each bind replaces the toggle and change listeners, so a recycled widget reports to
        // listeners tied to this adapter and its current tags.
        holder.amountView.setOnViewToggleListener(new CartCheckListener2(this));

        // 处理输入框焦点，刷新后恢复最后触摸的输入框
        holder.amountView.amountInput.setOnTouchListener(new FocusTouchListener(this, position));
        // Focus is cleared on every bind so a recycled input cannot keep focus from another row.
        // Only the row equal to selectedPosition asks for it again, with the cursor placed after
        // the last character.
        holder.amountView.amountInput.clearFocus();
        if (selectedPosition == position) {
            holder.amountView.amountInput.requestFocus();
            holder.amountView.amountInput.setSelection(holder.amountView.amountInput.getText().length());
        }

		/* 设置数量变化监听 */
        holder.amountView.setOnViewSelectListener(new AmountChangeListener(this));

        return convertView;
    }
}
