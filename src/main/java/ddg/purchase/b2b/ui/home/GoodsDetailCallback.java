/*
 * Parses the goods detail reply and fills GoodsDetailFragment from it. It stores goods and
 * supplier on the fragment and syncs the goods count with that supplier's cart. It then writes
 * name, size, favorite state, buy limit, promotions, price, cart controls, supplier info, related
 * goods and banner images. As a PageLoadCallback it reports through isValid whether checkResult
 * accepted the reply. Goods views are filled only when good_info is present and supplier views
 * only when s_info is; the banner is set whenever data exists.
 */
package ddg.purchase.b2b.ui.home;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.entity.B2BGoodsDetail;
import ddg.purchase.b2b.ui.adapter.GoodsAdapter;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.JsonParser;

import java.util.ArrayList;

final class GoodsDetailCallback extends PageLoadCallback {
    private GoodsDetailFragment fragment;

    GoodsDetailCallback(GoodsDetailFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    /**
     * Returns false only when checkResult rejects the reply; a reply without data still counts
     * as valid.
     */
    @Override public final boolean isValid(byte[] data) {
        B2BGoodsDetail detail = JsonParser.getInstance().parse(data, B2BGoodsDetail.class);
        if (checkResult(detail, fragment.getActivity())) {
            if (detail.data != null) {
                // Both fields are overwritten even with null, so a reply without good_info drops
                // the previously shown goods reference.
                fragment.goods = detail.data.good_info;
                fragment.supplier = detail.data.s_info;
                if (fragment.goods != null) {
                    if (fragment.supplier != null) {
                        // Pulls the cart's count for this goods into goods_num before the amount
                        // control reads it below.
                        CartManager.getInstance().getCart(fragment.supplier).syncGoodsNum(fragment.goods);
                    }
                    fragment.nameView.setText(fragment.goods.goods_name);
                    fragment.sizeView.setText(fragment.goods.goods_size);
                    // The favourite flag is compared as the string "1"; any other value shows the
                    // unselected state. is_fav must not be null.
                    if (fragment.goods.is_fav.equals("1")) {
                        fragment.favoriteView.setSelected(true);
                        fragment.favoriteView.setText(fragment.getString(R.string.favorite));
                    } else {
                        fragment.favoriteView.setSelected(false);
                        fragment.favoriteView.setText(fragment.getString(R.string.uncollect));
                    }
                    // buy_limit "0" hides the line; otherwise the formatted limit is followed by
                    // goods_unit.
                    if(fragment.goods.buy_limit.equals("0"))
                        fragment.buyLimitView.setVisibility(View.GONE);
                    else {
                        fragment.buyLimitView.setVisibility(View.VISIBLE);
                        String content = fragment.getString(R.string.buy_limit_format, fragment.goods.buy_limit);
                        fragment.buyLimitView.setText(content + fragment.goods.goods_unit);
                    }
                    // Each entry is followed by a space, so ["A", "B"] shows as "A B "; a null or
                    // empty list hides the view.
                    if(fragment.goods.full_reduce == null || fragment.goods.full_reduce.isEmpty())
                        fragment.fullReduceView.setVisibility(View.GONE);
                    else {
                        fragment.fullReduceView.setVisibility(View.VISIBLE);
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < fragment.goods.full_reduce.size(); i++) {
                            builder.append(fragment.goods.full_reduce.get(i)).append(" ");
                        }
                        fragment.fullReduceView.setText(builder.toString());
                    }
                    // Same joining as full_reduce, but an empty list hides the whole full_plus
                    // layout.
                    if(fragment.goods.full_plus == null || fragment.goods.full_plus.isEmpty())
                        fragment.fullPlusLayout.setVisibility(View.GONE);
                    else {
                        fragment.fullPlusLayout.setVisibility(View.VISIBLE);
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < fragment.goods.full_plus.size(); i++) {
                            builder.append(fragment.goods.full_plus.get(i)).append(" ");
                        }
                        fragment.fullPlusView.setText(builder.toString());
                    }
                    // A positive special_price shows the special icon, the regular price struck
                    // through, and the special price as the main price.
                    if(fragment.goods.special_price > 0) {
                        fragment.specialIcon.setVisibility(View.VISIBLE);
                        fragment.originalPriceView.setVisibility(View.VISIBLE);
                        StringBuilder builder = new StringBuilder();
                        // For example, goods_price 12.5 and unit "kg" give "¥", then
                        // formatDouble(12.5, 2), then "/kg".
                        builder.append("¥").append(CommonUtils.formatDouble(fragment.goods.goods_price, 2)).append("/").append(fragment.goods.goods_unit);
                        fragment.originalPriceView.setText(CommonUtils.strikethrough(builder.toString()));
                        builder = new StringBuilder();
                        builder.append("¥").append(CommonUtils.formatDouble(fragment.goods.special_price, 2)).append("/").append(fragment.goods.goods_unit);
                        StringBuilder spannableStr = new StringBuilder();
                        spannableStr.append("¥").append(CommonUtils.formatDouble(fragment.goods.special_price, 2));
                        SpannableString string = new SpannableString(builder.toString());
                        // The first span runs from 0 to the length of "¥"+price and gets
                        // PriceUnit. The second runs from there to the end, the "/unit" tail, and
                        // gets PriceUnitContent.
                        string.setSpan(new TextAppearanceSpan(fragment.getActivity(), R.style.PriceUnit), 0, spannableStr.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        string.setSpan(new TextAppearanceSpan(fragment.getActivity(), R.style.PriceUnitContent), spannableStr.toString().length(), builder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        fragment.priceView.setText(string, TextView.BufferType.SPANNABLE);
                    } else {
                        // Without a special price both extra views hide, and the regular price is
                        // split and styled the same way.
                        fragment.specialIcon.setVisibility(View.GONE);
                        fragment.originalPriceView.setVisibility(View.GONE);
                        StringBuilder builder = new StringBuilder();
                        builder.append("¥").append(CommonUtils.formatDouble(fragment.goods.goods_price, 2)).append("/").append(fragment.goods.goods_unit);
                        StringBuilder spannableStr = new StringBuilder();
                        spannableStr.append("¥").append(CommonUtils.formatDouble(fragment.goods.goods_price, 2));
                        SpannableString string = new SpannableString(builder.toString());
                        string.setSpan(new TextAppearanceSpan(fragment.getActivity(), R.style.PriceUnit), 0, spannableStr.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        string.setSpan(new TextAppearanceSpan(fragment.getActivity(), R.style.PriceUnitContent), spannableStr.toString().length(), builder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        fragment.priceView.setText(string, TextView.BufferType.SPANNABLE);
                    }
                    int cartCount = fragment.goods.goods_num;
                    // A zero count shows the add button; any other count shows the amount control
                    // instead.
                    if(cartCount == 0) {
                        fragment.addCartButton.setVisibility(View.VISIBLE);
                        fragment.amountView.setVisibility(View.GONE);
                    } else {
                        fragment.addCartButton.setVisibility(View.GONE);
                        fragment.amountView.setVisibility(View.VISIBLE);
                    }
                    fragment.amountView.setStorage(fragment.goods.goods_storage);
                    // buy_limit is parsed with Integer.parseInt here, so it must hold a whole
                    // number, "0" included.
                    fragment.amountView.setBuyLimit(Integer.parseInt(fragment.goods.buy_limit));
                    fragment.amountView.setAmount(cartCount);
                    // New listeners are made on every load; they read fragment.goods when fired,
                    // so they act on whatever goods the latest reply stored.
                    fragment.amountView.setOnViewToggleListener(new CartCheckListener(fragment));
                    fragment.amountView.setOnViewSelectListener(new AmountChangeListener(fragment));
                }
                if (fragment.supplier != null) {
                    fragment.supplierNameView.setText(fragment.supplier.s_name);
                    fragment.industryView.setText(fragment.getString(R.string.industry, fragment.supplier.industry_type));
                    fragment.startPriceView.setText(fragment.getContext().getString(R.string.start_price, String.valueOf(fragment.supplier.start_price)));
                    // s_star 3 gives three stars; zero or negative falls back to five.
                    fragment.ratingBar.setNumStars(fragment.supplier.s_star > 0 ? fragment.supplier.s_star : 5);
                }
                if (detail.data.goods_list != null) {
                    final ArrayList list = detail.data.goods_list;
                    // The same list backs the adapter and the click listener, so grid positions
                    // index into it directly.
                    fragment.relatedAdapter = new GoodsAdapter(list, true);
                    fragment.relatedAdapter.setCallback(fragment);
                    fragment.relatedGrid.setAdapter(fragment.relatedAdapter);
                    fragment.relatedGrid.setOnItemClickListener(new RelatedGoodsClickListener(fragment, list));
                }
                // Runs whenever data is present, even if good_info was missing.
                fragment.banner.setData(detail.data.good_image);
                fragment.banner.start();
            }
            return true;
        } else {
            return false;
        }
    }
}
