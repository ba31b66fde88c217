/*
 * Turns each order into a bill row showing supplier name, order number, finish time and paid
 * amount. Inflated rows are reused through a holder kept in the row's default tag.
 */
package ddg.purchase.b2b.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.OrderInfo;
import ddg.purchase.b2b.util.CommonUtils;

public final class BillListAdapter
  extends BaseListAdapter<OrderInfo>
{
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    OrderInfo order = getItem(position);
    BillViewHolder holder;
    if (convertView != null) {
      // A recycled row already carries its holder, set in the branch below when the row was first
      // inflated.
      holder = (BillViewHolder)convertView.getTag();
    }
    else
    {
      convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.b2b_bill_list_item, parent, false);
      holder = new BillViewHolder();
      holder.supplierName = (TextView)convertView.findViewById(R.id.id_category);
      holder.amountText = (TextView)convertView.findViewById(R.id.id_order_money);
      holder.orderSnText = (TextView)convertView.findViewById(R.id.id_order_sn);
      holder.finishTimeText = (TextView)convertView.findViewById(R.id.id_order_time);
      convertView.setTag(holder);
    }
    // The order goes under a separate tag key so it does not replace the holder; a position out of
    // range stores null and leaves the texts untouched.
    convertView.setTag(R.id.data, order);
    if (order != null)
    {
      if (order.s_info != null) {
        holder.supplierName.setText(order.s_info.s_name);
      }
      holder.orderSnText.setText(parent.getContext().getString(R.string.order_sn_xx, order.order_sn));
      // finnshed_time holds a number as text; an empty value passes 0 to the formatter instead of
      // reaching parseLong.
      holder.finishTimeText.setText(CommonUtils.formatTimestamp(!TextUtils.isEmpty(order.finnshed_time)
          ? Long.parseLong(order.finnshed_time) : 0L, "yyyy-MM-dd HH:mm"));
      holder.amountText.setText(parent.getContext().getString(R.string.pay_money, order.order_amount));
    }
    return convertView;
  }
}
