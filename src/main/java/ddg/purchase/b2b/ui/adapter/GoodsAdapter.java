/*
 * Binds a list of goods to rows showing image, name, size, a promotion icon and a styled price,
 * with an optional delete view. For each row it asks the cart for the current store to sync the
 * goods' count, then shows the goods object the cart returns rather than the list entry. The
 * delete view is tagged with that goods and its position. A new GoodsClickListener on each bind
 * forwards clicks to the CartItemListener set through setCallback.
 */
package ddg.purchase.b2b.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.cart.CartItemListener;
import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.SharedPrefs;

import java.util.ArrayList;

public final class GoodsAdapter extends BaseAdapter {
    private ArrayList<B2BGoods> goods;

    private boolean deletable;

    CartItemListener callback = null;
    /**
     * Built once in the constructor from the saved store id and used as the key for the cart
     * lookup in getView.
     */
    private SupplierEntity supplier;

    /**
     * The delete view shows on every row when deletable is true, and on none otherwise.
     */
    public GoodsAdapter(ArrayList<B2BGoods> goods, boolean deletable) {
        // The list reference is kept as given, so changes the caller makes show after
        // notifyDataSetChanged.
        this.goods = goods;
        this.deletable = deletable;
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
        GoodsViewHolder2 holder;

        // Inflates a row only when there is none to recycle, caching its children in a holder
        // stored as the view tag.
        if (convertView == null) {
            holder = new GoodsViewHolder2();

            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_b2b_goods_item, parent, false);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.item_thumbnail);
            holder.promoIcon = (ImageView) convertView.findViewById(R.id.collect_promo_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_name);
            holder.sizeText = (TextView) convertView.findViewById(R.id.collect_size);
            holder.priceText = (TextView) convertView.findViewById(R.id.item_price);
            holder.deleteView = (TextView) convertView.findViewById(R.id.collect_delete);
            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder2) convertView.getTag();
        }

        B2BGoods item = getGoodsAt(i);

        // The row shows the goods with the cart's count.
        B2BGoods cartGoods = CartManager.getInstance().getCart(supplier).syncGoodsNum(item);

        // Everything below reads cartGoods, the cart's version, so name, image and price come from
        // it too.
        CommonUtils.loadImage(holder.thumbnail, cartGoods.goods_image);
        holder.nameText.setText(cartGoods.goods_name);
        holder.sizeText.setText(cartGoods.goods_size);
        // Icon choice: a positive special price shows the special icon; otherwise both promotion
        // lists non-empty show the combined icon, neither shows no icon, and exactly one shows its
        // own icon.
        if (cartGoods.special_price > 0) {
            holder.promoIcon.setVisibility(View.VISIBLE);
            holder.promoIcon.setImageResource(R.drawable.icon_special);
            // 价格和单位字号设置不一样
            StringBuilder priceBuilder = new StringBuilder();
            priceBuilder.append("¥").append(CommonUtils.formatDouble(cartGoods.special_price, 2)).append("/").append(cartGoods.goods_unit);
            StringBuilder spanBuilder = new StringBuilder();
            spanBuilder.append("¥").append(CommonUtils.formatDouble(cartGoods.special_price, 2));
            SpannableString ss = new SpannableString(priceBuilder.toString());
            // For a formatted amount of "8.00" and unit "bag", "¥8.00/bag" gets price style on 0–5
            // and unit style on 5–9.
            ss.setSpan(new TextAppearanceSpan(parent.getContext(), R.style.GoodsPriceTextAppearance), 0, spanBuilder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(parent.getContext(), R.style.GoodsUnitAppearance), spanBuilder.toString().length(), priceBuilder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.priceText.setText(ss, TextView.BufferType.SPANNABLE);
        } else {
            if (cartGoods.full_reduce !=null && !cartGoods.full_reduce.isEmpty() && cartGoods.full_plus !=null && ! cartGoods.full_plus.isEmpty()) {
                holder.promoIcon.setVisibility(View.VISIBLE);
                holder.promoIcon.setImageResource(R.drawable.icon_promo_both);
            } else if ((cartGoods.full_reduce == null || cartGoods.full_reduce.isEmpty())
                    && (cartGoods.full_plus == null || cartGoods.full_plus.isEmpty())){
                // Hiding the icon here matters for recycled rows, which may still show an icon
                // from earlier goods.
                holder.promoIcon.setVisibility(View.GONE);
            } else {
                // Only one list is non-empty in this branch, so exactly one of these two blocks
                // runs.
                if (cartGoods.full_reduce !=null && !cartGoods.full_reduce.isEmpty()) {
                    holder.promoIcon.setVisibility(View.VISIBLE);
                    holder.promoIcon.setImageResource(R.drawable.icon_promo_reduce);
                }

                if (cartGoods.full_plus !=null && !cartGoods.full_plus.isEmpty()) {
                    holder.promoIcon.setVisibility(View.VISIBLE);
                    holder.promoIcon.setImageResource(R.drawable.icon_promo_plus);
                }
            }
            // 价格和单位字号设置不一样
            StringBuilder priceBuilder = new StringBuilder();
            // Without a special price the regular goods_price is styled the same way.
            priceBuilder.append("¥").append(CommonUtils.formatDouble(cartGoods.goods_price, 2)).append("/").append(cartGoods.goods_unit);
            StringBuilder spanBuilder = new StringBuilder();
            spanBuilder.append("¥").append(CommonUtils.formatDouble(cartGoods.goods_price, 2));
            SpannableString ss = new SpannableString(priceBuilder.toString());
            ss.setSpan(new TextAppearanceSpan(parent.getContext(), R.style.GoodsPriceTextAppearance), 0, spanBuilder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(parent.getContext(), R.style.GoodsUnitAppearance), spanBuilder.toString().length(), priceBuilder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.priceText.setText(ss,TextView.BufferType.SPANNABLE);

        }

        if (deletable) {
            holder.deleteView.setVisibility(View.VISIBLE);
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }

        // The tags let GoodsClickListener pass this row's cart goods to the callback; a new
        // listener per bind reads them at click time.
        holder.deleteView.setTag(R.id.tag_position, i);
        holder.deleteView.setTag(R.id.tag_entity, cartGoods);
        holder.deleteView.setOnClickListener(new GoodsClickListener(this));

        return convertView;
    }
}
