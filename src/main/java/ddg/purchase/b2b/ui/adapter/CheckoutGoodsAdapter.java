/*
 * Binds each B2BGoods of a checkout order into a row inflated from item_checkout_goods, keeping
 * the row's views in a GoodsListHolder stored as its tag so recycled rows skip the lookups.
 * getView first fills the shared context and holder fields, and the private bindPrice and
 * bindPromotions then write into that holder, so they work only inside a getView call. The
 * showSpecial flag decides whether special prices, the full-deduct goods row and promotion texts
 * appear. With the flag off, a row shows only the plain unit price.
 */
package ddg.purchase.b2b.ui.adapter;

import android.content.Context;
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
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.FullGoodInfo;
import ddg.purchase.b2b.util.CommonUtils;

import java.util.List;

public final class CheckoutGoodsAdapter extends BaseAdapter {
    /**
     * Taken from the parent on each getView call; the TextAppearanceSpans for the price text are
     * built from this field.
     */
    private Context context;
    private List<B2BGoods> goods;
    private boolean showSpecial;
    /**
     * The holder of the row being bound right now, shared by getView and both bind helpers, so it
     * is meaningful only during a getView call.
     */
    private GoodsListHolder holder;

    /**
     * Keeps a reference to the given list, not a copy, so later changes to it show after
     * notifyDataSetChanged.
     */
    public CheckoutGoodsAdapter(List<B2BGoods> goods, String textGoodsTotal) {
        this.goods = goods;
    }

    /**
     * Shows the regular goods_price and hides the special-price tag and the struck-through
     * original price, clearing what a special-priced item left on a recycled row.
     */
    private void bindPrice(B2BGoods goods) {
        holder.specialPriceTag.setVisibility(View.GONE);
        holder.originalPriceText.setVisibility(View.GONE);
        StringBuilder builder1 = new StringBuilder();
        // builder1 holds the full text and builder only the currency-and-amount prefix, whose
        // length marks where the large style ends. If formatDouble gives "12.50" and the unit is
        // "kg", the text is "¥12.50/kg": the big span covers 0 to 6 ("¥12.50") and the small span
        // covers 6 to 9 ("/kg").
        builder1.append("¥").append(CommonUtils.formatDouble(goods.goods_price, 2)).append("/").append(goods.goods_unit);
        StringBuilder builder = new StringBuilder();
        builder.append("¥").append(CommonUtils.formatDouble(goods.goods_price, 2));
        SpannableString spannableString = new SpannableString(builder1.toString());
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.a_price_big), 0, builder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.a_price_small), builder.toString().length(), builder1.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.priceText.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Joins each promotion list into one line of text, or hides the matching view when the list is
     * null or empty.
     */
    private void bindPromotions(B2BGoods goods) {
        if (goods.full_reduce != null && !goods.full_reduce.isEmpty()) {
            holder.fullReduceText.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < goods.full_reduce.size(); i++) {
                String promotion = goods.full_reduce.get(i);
                builder.append(promotion);
                // Each entry is followed by a space, so the text ends with one; ["A","B"] becomes
                // "A B ".
                builder.append(" ");
            }
            holder.fullReduceText.setText(builder.toString());
        } else {
            holder.fullReduceText.setVisibility(View.GONE);
        }

        if (goods.full_plus != null && !goods.full_plus.isEmpty()) {
            holder.fullPlusLayout.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < goods.full_plus.size(); i++) {
                String promotion = goods.full_plus.get(i);
                builder.append(promotion);
                builder.append(" ");
            }
            holder.fullPlusText.setText(builder.toString());
        } else {
            holder.fullPlusLayout.setVisibility(View.GONE);
        }
    }

    /**
     * getView reads this flag on every bind, so a change shows only on rows drawn afterwards or
     * after notifyDataSetChanged.
     */
    public void setShowSpecial(boolean show) {
        this.showSpecial = show;
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names the same goods only while the list order
        // is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Must be set before any helper runs, because the price spans are built from this field.
        context = parent.getContext();
        if (convertView != null) {
            // A recycled row already carries its holder as a tag, so the findViewById calls below
            // run once per inflated row.
            holder = (GoodsListHolder) convertView.getTag();
        } else {
            holder = new GoodsListHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkout_goods, parent, false);
            holder.goodsImage = (ImageView) convertView.findViewById(R.id.iv_goods_image);
            holder.specialPriceTag = (ImageView) convertView.findViewById(R.id.iv_special_price);
            holder.fullReduceText = (TextView) convertView.findViewById(R.id.tv_full_reduce_info);
            holder.fullPlusLayout = (LinearLayout) convertView.findViewById(R.id.ll_full_plus_promotion);
            holder.fullPlusText = (TextView) convertView.findViewById(R.id.tv_full_plus_promotion);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.sizeText = (TextView) convertView.findViewById(R.id.tv_goods_size);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_goods_price);
            holder.originalPriceText = (TextView) convertView.findViewById(R.id.tv_goods_original_price);
            holder.numberText = (TextView) convertView.findViewById(R.id.tv_goods_number);
            holder.totalPriceText = (TextView) convertView.findViewById(R.id.tv_goods_total_price);
            holder.fullGoodLayout = (LinearLayout) convertView.findViewById(R.id.ll_full_deduct);
            holder.fullGoodImage = (ImageView) convertView.findViewById(R.id.iv_full_deduct_image);
            holder.fullGoodName = (TextView) convertView.findViewById(R.id.tv_full_deduct_name);
            holder.fullGoodSize = (TextView) convertView.findViewById(R.id.tv_full_deduct_size);
            holder.fullGoodPrice = (TextView) convertView.findViewById(R.id.tv_full_deduct_price);
            holder.fullGoodNumber = (TextView) convertView.findViewById(R.id.tv_full_deduct_number);
            holder.fullGoodTotalPrice = (TextView) convertView.findViewById(R.id.tv_full_deduct_total_price);
            convertView.setTag(holder);
        }
        B2BGoods item = goods.get(position);
        CommonUtils.loadImage(holder.goodsImage, item.goods_image);
        holder.nameText.setText(item.goods_name);
        holder.sizeText.setText(item.goods_size);
        holder.numberText.setText(parent.getContext().getString(R.string.goods_number, String.valueOf(item.goods_num)));
        // A total of zero or less hides the field. Otherwise "¥" is joined to the raw value
        // without the two-decimal formatting used for unit prices.
        if (item.goods_price_total > 0) {
            holder.totalPriceText.setVisibility(View.VISIBLE);
            holder.totalPriceText.setText("¥" + item.goods_price_total);
        } else {
            holder.totalPriceText.setVisibility(View.GONE);
        }
        // Every branch below sets visibility both ways, because a recycled row keeps whatever the
        // previous item made visible.
        if (showSpecial) {
            if (item.special_price > 0) {
                holder.specialPriceTag.setVisibility(View.VISIBLE);
                holder.originalPriceText.setVisibility(View.VISIBLE);
                // The struck-through original price uses String.valueOf on goods_price, while the
                // special price below goes through formatDouble with the same big/small span split
                // as bindPrice.
                holder.originalPriceText.setText(CommonUtils.strikethrough("¥" + String.valueOf(item.goods_price) + "/" + item.goods_unit));
                StringBuilder builder1 = new StringBuilder();
                builder1.append("¥").append(CommonUtils.formatDouble(item.special_price, 2)).append("/").append(item.goods_unit);
                StringBuilder builder = new StringBuilder();
                builder.append("¥").append(CommonUtils.formatDouble(item.special_price, 2));
                SpannableString spannableString = new SpannableString(builder1.toString());
                spannableString.setSpan(new TextAppearanceSpan(context, R.style.a_price_big), 0, builder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(context, R.style.a_price_small), builder.toString().length(), builder1.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.priceText.setText(spannableString, TextView.BufferType.SPANNABLE);
            } else {
                bindPrice(item);
            }
            // The deduct goods row shows only when full_info has a non-empty goods_name. Its price
            // goes through roundFloat rather than formatDouble.
            if (item.full_info.goods_name != null && item.full_info.goods_name.length() > 0) {
                FullGoodInfo fullGoodInfo = item.full_info;
                holder.fullGoodLayout.setVisibility(View.VISIBLE);
                CommonUtils.loadImage(holder.fullGoodImage, fullGoodInfo.goods_image);
                holder.fullGoodName.setText(fullGoodInfo.goods_name);
                holder.fullGoodSize.setText(fullGoodInfo.goods_size);
                StringBuilder builder1 = new StringBuilder();
                builder1.append("¥").append(CommonUtils.roundFloat(fullGoodInfo.goods_price, 2)).append("/").append(fullGoodInfo.goods_unit);
                StringBuilder builder = new StringBuilder();
                builder.append("¥").append(CommonUtils.roundFloat(fullGoodInfo.goods_price, 2));
                SpannableString spannableString = new SpannableString(builder1.toString());
                spannableString.setSpan(new TextAppearanceSpan(context, R.style.a_price_big), 0, builder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(context, R.style.a_price_small), builder.toString().length(), builder1.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.fullGoodPrice.setText(spannableString, TextView.BufferType.SPANNABLE);
                // Quantity and total are joined unformatted after "x" and "¥".
                holder.fullGoodNumber.setText("x" + fullGoodInfo.goods_num);
                holder.fullGoodTotalPrice.setText("¥" + fullGoodInfo.goods_price_total);
            } else {
                holder.fullGoodLayout.setVisibility(View.GONE);
            }
            // Promotion lines are filled only in special mode.
            bindPromotions(item);
        } else {
            // bindPrice already hides the tag and original price; the lines after it hide the
            // promotion and deduct views that special mode may have shown on a recycled row.
            bindPrice(item);
            holder.specialPriceTag.setVisibility(View.GONE);
            holder.fullReduceText.setVisibility(View.GONE);
            holder.fullPlusLayout.setVisibility(View.GONE);
            holder.fullGoodLayout.setVisibility(View.GONE);
        }
        return convertView;
    }
}
