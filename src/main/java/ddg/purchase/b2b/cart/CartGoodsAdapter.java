/*
 * Supplies the rows of the expanded cart list from the layout's goodsList, inflating a row only
 * when none can be reused, and turns a tap on a row's minus or plus into a one-unit change in the
 * supplier's cart. The count text is left to the layout.
 */
package ddg.purchase.b2b.cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.B2BGoods;

/**
 * Rows of the expanded cart of a CartLayout: the goods name and a stepper that changes its count
 * in the cart.
 */
final class CartGoodsAdapter extends BaseAdapter implements View.OnClickListener {
    private CartLayout layout;

    CartGoodsAdapter(CartLayout layout) {
        this.layout = layout;
    }

    @Override
    public int getCount() {
        // Reads goodsList live, so the layout must call notifyDataSetChanged after it changes that
        // list.
        return layout.goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return layout.goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_cart_goods, parent, false);
            holder = new GoodsViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.goods_name);
            holder.goodsNumText = (TextView) convertView.findViewById(R.id.goods_num);
            holder.minusButton = convertView.findViewById(R.id.minus);
            holder.plusButton = convertView.findViewById(R.id.plus);
            // One listener serves all rows. It learns the goods from the tag set below, not from a
            // position.
            holder.minusButton.setOnClickListener(this);
            holder.plusButton.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }
        B2BGoods goods = (B2BGoods) getItem(position);
        holder.nameText.setText(goods.goods_name);
        // Set on every bind because a reused row may now show different goods.
        holder.minusButton.setTag(R.id.tag_goods, goods);
        holder.plusButton.setTag(R.id.tag_goods, goods);
        layout.bindGoods(position, holder);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        B2BGoods goods = (B2BGoods) v.getTag(R.id.tag_goods);
        // Plus adds one and minus removes one. The counts live in the supplier's cart, not in
        // goodsList.
        CartManager.getInstance().getCart(layout.supplier).addGoods(goods, v.getId() == R.id.plus ? 1 : -1);
    }
}
