/*
 * Renders a cart goods row over the items list inherited from BaseListAdapter. Each row shows the
 * image, name, size and a "price/unit" text in two styles. A badge is picked from special_price
 * first, then from the full_reduce and full_plus strings. The cart button carries the position and
 * the goods as view tags, and its clicks go through CartGoodsClickListener to cartListener. The
 * listener is read at click time, so it can be set or changed after rows are bound.
 */
package ddg.purchase.b2b.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.cart.CartItemListener;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.util.CommonUtils;

public final class CartGoodsAdapter extends BaseListAdapter<B2BGoods> {

    /**
     * Package-private so CartGoodsClickListener can read it; while it is null, button clicks do
     * nothing.
     */
    CartItemListener cartListener = null;

    public final void setCartListener(CartItemListener listener) {
        cartListener = listener;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GoodsViewHolder viewHolder = null;
        if (convertView == null) {
            // The byte argument only selects GoodsViewHolder's package-visible constructor.
            viewHolder = new GoodsViewHolder((byte) 0);
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_b2b_cart_goods,
                    parent, false);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.cart_goods_view);
            viewHolder.badge = (ImageView) convertView.findViewById(R.id.item_b2b_cart_marketing_strategy);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.cart_goods_name);
            viewHolder.sizeView = (TextView) convertView.findViewById(R.id.item_b2b_cart_sizeview);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.cart_goods_price);
            viewHolder.cartButton = (TextView) convertView.findViewById(R.id.cart_goods_button);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GoodsViewHolder) convertView.getTag();
        }

        B2BGoods B2BGoods = items.get(position);
        CommonUtils.loadImage(viewHolder.image, B2BGoods.goods_image);
        viewHolder.nameView.setText(B2BGoods.goods_name);
        viewHolder.sizeView.setText(B2BGoods.goods_size);

        // A positive special_price decides the badge and price alone, and full_reduce and
        // full_plus are ignored. A value of 0 or less falls through to the normal price.
        if (B2BGoods.special_price > 0) {
            viewHolder.badge.setVisibility(View.VISIBLE);
            viewHolder.badge.setImageResource(R.drawable.discount_goods_badge);

            // sb holds the whole text and sb2 only its price part, so sb2's length is the point
            // where the styles split. If formatDouble returns "12.50" and the unit is "kg", the
            // text is "¥12.50/kg". CartSp then covers indices 0 to 6, "¥12.50", and CartPrice
            // covers 6 to 9, "/kg".
            StringBuilder sb = new StringBuilder();
            sb.append("¥").append(CommonUtils.formatDouble(B2BGoods.special_price, 2));
            sb.append("/").append(B2BGoods.goods_unit);
            StringBuilder sb2 = new StringBuilder();
            sb2.append("¥").append(CommonUtils.formatDouble(B2BGoods.special_price, 2));
            SpannableString styledText = new SpannableString(sb.toString());
            styledText.setSpan(new TextAppearanceSpan(parent.getContext(), R.style.CartSp),
                    0, sb2.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledText.setSpan(new TextAppearanceSpan(parent.getContext(), R.style.CartPrice),
                    sb2.toString().length(), sb.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            viewHolder.priceView.setText(styledText, TextView.BufferType.SPANNABLE);
        } else {
            // The four branches cover every case: both strings non-empty gives dj_fm, both null or
            // empty hides the badge, only full_reduce gives dj_m, and only full_plus gives dj_f.
            // The badge is set on every bind, so a recycled row never shows a stale badge.
            if (B2BGoods.full_reduce != null && !B2BGoods.full_reduce.isEmpty() &&
                    B2BGoods.full_plus != null && !B2BGoods.full_plus.isEmpty()) {
                viewHolder.badge.setVisibility(View.VISIBLE);
                viewHolder.badge.setImageResource(R.drawable.dj_fm_badge);
            } else if ((B2BGoods.full_reduce == null || B2BGoods.full_reduce.isEmpty())
                    && (B2BGoods.full_plus == null || B2BGoods.full_plus.isEmpty())) {
                viewHolder.badge.setVisibility(View.GONE);
            } else if (B2BGoods.full_reduce != null && !B2BGoods.full_reduce.isEmpty()) {
                viewHolder.badge.setVisibility(View.VISIBLE);
                viewHolder.badge.setImageResource(R.drawable.dj_m_badge);
            } else if (B2BGoods.full_plus != null && !B2BGoods.full_plus.isEmpty()) {
                viewHolder.badge.setVisibility(View.VISIBLE);
                viewHolder.badge.setImageResource(R.drawable.dj_f_badge);
            }

            // Same split-style layout as the special-price branch, using goods_price.
            StringBuilder sb = new StringBuilder();
            sb.append("¥").append(CommonUtils.formatDouble(B2BGoods.goods_price, 2));
            sb.append("/").append(B2BGoods.goods_unit);
            StringBuilder sb2 = new StringBuilder();
            sb2.append("¥").append(CommonUtils.formatDouble(B2BGoods.goods_price, 2));
            SpannableString styledText = new SpannableString(sb.toString());
            styledText.setSpan(new TextAppearanceSpan(parent.getContext(), R.style.CartSp),
                    0, sb2.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledText.setSpan(new TextAppearanceSpan(parent.getContext(), R.style.CartPrice),
                    sb2.toString().length(), sb.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.priceView.setText(styledText, TextView.BufferType.SPANNABLE);
        }

        // The listener reads back only the tag_goods tag.
        viewHolder.cartButton.setTag(R.id.tag_first, position);
        viewHolder.cartButton.setTag(R.id.tag_goods, B2BGoods);
        // A new listener is made on each bind; every one points back to this adapter.
        viewHolder.cartButton.setOnClickListener(new CartGoodsClickListener(this));
        return convertView;
    }

}
