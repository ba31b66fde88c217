/*
 * Binds goods to rows with image, name, size, promotion tags and a styled price. Each bind empties
 * tagContainer and refills it. Goods with a positive special price get a struck-through
 * original-price label and the special price. Other goods get a reduce icon and/or a plus icon,
 * one for each non-empty promotion list. A delete image on each row is tagged with its goods and
 * routes clicks through OrderGoodsClickListener to the CartItemListener.
 */
package ddg.purchase.b2b.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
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
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.SharedPrefs;

import java.util.ArrayList;

public final class OrderGoodsAdapter extends BaseAdapter {
    private ArrayList<B2BGoods> goods;

    /**
     * Package-private so OrderGoodsClickListener can reach it; it stays null until setCallback,
     * and while null, clicks do nothing.
     */
    CartItemListener callback;
    private SupplierEntity supplier;

    /**
     * Keeps the caller's list reference; the adapter never changes the list.
     */
    public OrderGoodsAdapter(ArrayList<B2BGoods> goods) {
        this.goods = goods;
        this.supplier = new SupplierEntity();
        supplier.sid = SharedPrefs.getStoreId(); // 供应商id
    }

    private B2BGoods getGoodsAt(int i) {
        return goods.get(i);
    }

    public final void setCallback(CartItemListener callback) {
        this.callback = callback;
    }

    @Override
    public final int getCount() {
        return goods.size();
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
    public final View getView(int i, View convertView, ViewGroup parent) {
        OrderGoodsViewHolder holder;

        // Inflates only when no row can be recycled, caching children in a holder kept as the view
        // tag.
        if (convertView == null) {
            holder = new OrderGoodsViewHolder();

            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_b2b_confirm_order_item,
                    parent, false);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.item_thumbnail);
            holder.promoIcon = (ImageView) convertView.findViewById(R.id.promoIcon);
            holder.tagContainer = (LinearLayout) convertView.findViewById(R.id.tagContainer);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_name);
            holder.sizeText = (TextView) convertView.findViewById(R.id.collect_size);
            holder.priceText = (TextView) convertView.findViewById(R.id.item_price);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.collect_delete);
            convertView.setTag(holder);
        } else {
            holder = (OrderGoodsViewHolder) convertView.getTag();
        }

        B2BGoods item = getGoodsAt(i);

        holder.nameText.setText(item.goods_name);
        holder.sizeText.setText(item.goods_size);
        CommonUtils.loadImage(holder.thumbnail, item.goods_image);

        // Tag views are added on every bind, so the container is emptied first; otherwise a
        // recycled row would pile up tags from earlier goods.
        holder.tagContainer.removeAllViews();

        if (item.special_price > 0) { // 当前商品参加了促销活动
            holder.promoIcon.setVisibility(View.VISIBLE);

            // Both dimensions wrap content so the original-price label takes only the space its
            // text needs.
            LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            TextView original_cost = new TextView(parent.getContext());
            original_cost.setLayoutParams(tagParams);
            original_cost.setTextColor(Color.parseColor("#FFcc99"));
            original_cost.setTextSize(12);
            // The original goods_price is shown with two decimals at 12 sp, passed through
            // CommonUtils.strikethrough before display.
            original_cost.setText(CommonUtils.strikethrough("原价 ¥" + CommonUtils.formatDouble(item.goods_price, 2)));

            holder.tagContainer.addView(original_cost);

            StringBuilder priceBuilder = new StringBuilder();
            priceBuilder.append("特惠价 ¥").append(CommonUtils.formatDouble(item.special_price, 2))
                    .append("/").append(item.goods_unit);
            StringBuilder spanBuilder = new StringBuilder();
            spanBuilder.append("/").append(item.goods_unit);

            SpannableString ss = new SpannableString(priceBuilder.toString());
            // The special price line has three spans: the five-character prefix up to and
            // including "¥" (0–5), the amount, and the "/unit" tail measured by spanBuilder; for
            // amount "12.50" and unit "kg" the 13-character text is styled 0–5, 5–10 and 10–13.
            ss.setSpan(new TextAppearanceSpan(parent.getContext(),
                    R.style.TotalPriceTextAppearance), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(parent.getContext(),
                    R.style.PriceTextAppearance), 5, priceBuilder.toString().length() - spanBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(parent.getContext(), R.style.TotalPriceTextAppearance),
                    priceBuilder.toString().length() - spanBuilder.length(), priceBuilder.toString().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.priceText.setText(ss, TextView.BufferType.SPANNABLE);
        } else { // 没有参加特惠活动
            // Recycled rows may have shown the icon, so it is hidden explicitly.
            holder.promoIcon.setVisibility(View.GONE);

            if (item.full_reduce != null && !item.full_reduce.isEmpty()) {
                ImageView full_reduce = new ImageView(parent.getContext());
                full_reduce.setImageResource(R.drawable.icon_jian);
                holder.tagContainer.addView(full_reduce);
            }

            if (item.full_plus != null && !item.full_plus.isEmpty()) {
                ImageView full_plus = new ImageView(parent.getContext());
                full_plus.setImageResource(R.drawable.icon_zeng);
                // A left padding of 10 px separates the plus icon from a reduce icon added before
                // it.
                full_plus.setPadding(10, 0, 0, 0);
                holder.tagContainer.addView(full_plus);
            }

            StringBuilder priceBuilder = new StringBuilder();
            priceBuilder.append("¥").append(CommonUtils.formatDouble(item.goods_price, 2))
                    .append("/").append(item.goods_unit);
            StringBuilder spanBuilder = new StringBuilder();
            spanBuilder.append("/").append(item.goods_unit);
            SpannableString ss = new SpannableString(priceBuilder.toString());
            // Same three-part styling without the prefix: for "¥12.50/kg" the sign gets 0–1, the
            // amount 1–6 and "/kg" 6–9.
            ss.setSpan(new TextAppearanceSpan(parent.getContext(), R.style.TotalPriceTextAppearance),
                    0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(parent.getContext(), R.style.PriceTextAppearance),
                    1, priceBuilder.toString().length() - spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(parent.getContext(), R.style.TotalPriceTextAppearance),
                    priceBuilder.toString().length()-spanBuilder.length(), priceBuilder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.priceText.setText(ss, TextView.BufferType.SPANNABLE);
        }

        // Only the goods is tagged, as OrderGoodsClickListener needs nothing else; a new listener
        // is attached on each bind.
        holder.deleteView.setTag(R.id.tag_entity, item);
        holder.deleteView.setOnClickListener(new OrderGoodsClickListener(this));

        return convertView;
    }
}
