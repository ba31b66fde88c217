/*
 * Binds each B2BGoods of a goods list into an item_goods row, keeping its views in a
 * GoodsListHolder tagged on the row so recycled rows skip the lookups. getView fills the shared
 * context and holder fields, then the private bindPrice and bindPromotions write into that holder,
 * so they work only inside a getView call. Besides name, size, quantity and total, each row shows
 * a purchase limit and a purchase-state tag chosen by the buyalbe code. When showSpecial is on,
 * special prices, the full-deduct goods row and promotion lines appear too.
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

public final class GoodsListAdapter extends BaseAdapter {

    /**
     * Refreshed from the parent on each getView call; the price spans resolve their text styles
     * through it.
     */
    private Context context;
    private List<B2BGoods> goods;
    private boolean showSpecial;
    /**
     * Holder of the row currently being bound, shared with the bind helpers; valid only while
     * getView runs.
     */
    private GoodsListHolder holder;

    /**
     * Stores the caller's list itself, so edits to it appear after notifyDataSetChanged.
     */
    public GoodsListAdapter(List<B2BGoods> objects) {
        this.goods = objects;
    }

    /**
     * Sets the regular goods_price and hides the special tag and original price, undoing a
     * special-priced item's state on a recycled row.
     */
    private void bindPrice(B2BGoods goods) {
        holder.specialPriceTag.setVisibility(View.GONE);
        holder.originalPriceText.setVisibility(View.GONE);
        StringBuilder builder1 = new StringBuilder();
        // The prefix in builder sets the boundary between the two styles. With "8.00" from
        // formatDouble and unit "bag", the text "¥8.00/bag" gets the big style on 0 to 5 and the
        // small style on 5 to 9.
        builder1.append("¥").append(CommonUtils.formatDouble(goods.goods_price, 2)).append("/").append(goods.goods_unit);
        StringBuilder builder = new StringBuilder();
        builder.append("¥").append(CommonUtils.formatDouble(goods.goods_price, 2));
        SpannableString spannableString = new SpannableString(builder1.toString());
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.a_price_big), 0, builder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.a_price_small), builder.toString().length(), builder1.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.priceText.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Each non-empty promotion list becomes one space-separated line; a null or empty list hides
     * its view.
     */
    private void bindPromotions(B2BGoods goods) {
        if (goods.full_reduce != null && !goods.full_reduce.isEmpty()) {
            holder.fullReduceText.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < goods.full_reduce.size(); i++) {
                String promotion = goods.full_reduce.get(i);
                builder.append(promotion);
                // Entries are each followed by a space, so ["X"] gives "X ".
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
     * Read on every bind; rows already on screen change only after notifyDataSetChanged.
     */
    public void setShowSpecial(boolean showSpecial) {
        this.showSpecial = showSpecial;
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
        // The id is the position, so it follows the row, not the goods.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Set first because the span code in the helpers needs a context.
        context = parent.getContext();
        if (convertView != null) {
            // A recycled row brings its holder as its tag, so lookups happen only for newly
            // inflated rows.
            holder = (GoodsListHolder) convertView.getTag();
        } else {
            holder = new GoodsListHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false);
            holder.goodsImage = (ImageView) convertView.findViewById(R.id.iv_goods_image);
            holder.buyLimitText = (TextView) convertView.findViewById(R.id.tv_goods_limit);
            holder.specialPriceTag = (ImageView) convertView.findViewById(R.id.iv_special_price);
            holder.fullReduceText = (TextView) convertView.findViewById(R.id.tv_full_reduce_promotion);
            holder.fullPlusLayout = (LinearLayout) convertView.findViewById(R.id.ll_full_plus_promotion);
            holder.fullPlusText = (TextView) convertView.findViewById(R.id.tv_full_plus_promotion);
            holder.totalPriceText = (TextView) convertView.findViewById(R.id.tv_goods_price_total);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.sizeText = (TextView) convertView.findViewById(R.id.tv_goods_size);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_goods_price);
            holder.originalPriceText = (TextView) convertView.findViewById(R.id.tv_goods_original_price);
            holder.numberText = (TextView) convertView.findViewById(R.id.tv_goods_number);
            holder.purchaseStateView = convertView.findViewById(R.id.v_tag_purchase_state);
            holder.purchaseStateText = (TextView) convertView.findViewById(R.id.tv_tag_purchase_state);
            holder.orderUntilText = (TextView) convertView.findViewById(R.id.tv_tag_order_until);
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
        // buy_limit is a string parsed as int, so it must hold a decimal number or parseInt throws
        // NumberFormatException. A positive limit shows the buy_limit text with goods_unit
        // appended; zero or a negative limit hides it.
        if (Integer.parseInt(item.buy_limit) > 0) {
            holder.buyLimitText.setVisibility(View.VISIBLE);
            holder.buyLimitText.setText(parent.getContext().getString(R.string.buy_limit, item.buy_limit) + item.goods_unit);
        } else {
            holder.buyLimitText.setVisibility(View.GONE);
        }
        // A total above zero is shown as "¥" plus the raw value; otherwise the field is hidden.
        if (item.goods_price_total > 0) {
            holder.totalPriceText.setVisibility(View.VISIBLE);
            holder.totalPriceText.setText("¥" + item.goods_price_total);
        } else {
            holder.totalPriceText.setVisibility(View.GONE);
        }

        // Codes 0 and 3 show the purchase-state tag and its text; any other code hides both.
        if (item.buyalbe == 0 || item.buyalbe == 3) {
            holder.purchaseStateView.setVisibility(View.VISIBLE);
            holder.purchaseStateText.setVisibility(View.VISIBLE);
        } else {
            holder.purchaseStateView.setVisibility(View.GONE);
            holder.purchaseStateText.setVisibility(View.GONE);
        }

        // The text is set only for the two codes that show the tag, so a hidden tag may keep text
        // left by the previous item.
        if (item.buyalbe == 0) {
            holder.purchaseStateText.setText(parent.getContext().getString(R.string.item_sold_out));
        } else if (item.buyalbe == 3) {
            holder.purchaseStateText.setText(parent.getContext().getString(R.string.item_unsold));
        }

        // Code 2 shows the order_until label formatted with goods_num; since 2 is not 0 or 3, such
        // a row never shows the state tag at the same time.
        if (item.buyalbe == 2) {
            holder.orderUntilText.setVisibility(View.VISIBLE);
            holder.orderUntilText.setText(parent.getContext().getString(R.string.order_until, String.valueOf(item.goods_num)));
        } else {
            holder.orderUntilText.setVisibility(View.GONE);
        }

        // Each branch sets visibility both ways, because recycled rows keep the previous item's
        // state.
        if (showSpecial) {
            if (item.special_price > 0) {
                holder.specialPriceTag.setVisibility(View.VISIBLE);
                holder.originalPriceText.setVisibility(View.VISIBLE);
                // The original price uses String.valueOf on goods_price and is struck through,
                // while the special price goes through formatDouble.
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
            // The deduct row appears only when full_info has a non-empty goods_name. Its price
            // uses roundFloat, and quantity and total are joined unformatted after "x" and "¥".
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
                holder.fullGoodNumber.setText("x" + fullGoodInfo.goods_num);
                holder.fullGoodTotalPrice.setText("¥" + fullGoodInfo.goods_price_total);
            } else {
                holder.fullGoodLayout.setVisibility(View.GONE);
            }
            bindPromotions(item);
        } else {
            // bindPrice hides the special tag and original price; the following lines hide what
            // the special branch may have shown on a recycled row.
            bindPrice(item);
            holder.fullReduceText.setVisibility(View.GONE);
            holder.fullPlusLayout.setVisibility(View.GONE);
            holder.fullGoodLayout.setVisibility(View.GONE);
        }
        return convertView;
    }
}
